/*
 * Exposes a small data holder through a string-named command interface: invoke turns the command
 * name into a numeric code and calls one of the private accessors, returning its result or null.
 * Plain fields hold the session id, title, url and view state. The history list stays free of
 * duplicates and empty entries, while record is a separate JSON object whose string values are set
 * and read by key. toJson merges both sides into one JSON object, and hasData reports whether any
 * plain field or history has content. The expected command names are rebuilt at runtime by two
 * static decoders, each of which holds a lock on shared static state while it runs.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SessionBridge extends BaseBridge implements BridgeCommands {

    private String sessionId;
    private String title;
    private String url;
    /**
     * Kept apart from the plain fields: only the setRecord methods write its keys, and toJson
     * embeds it whole under the RECORD key.
     */
    private final JSONObject record = new JSONObject();
    /**
     * Keeps insertion order and is filtered by addHistoryEntry, but getHistory hands out this same
     * list, so anything added through that reference skips the filter.
     */
    private final List<String> history = new ArrayList<>();
    /**
     * Null until command 3 runs, which is why command 2 and toJson test for null before calling
     * getValue.
     */
    private ViewState state;

    /**
     * Lookup grid for decodeText, read at index row * stepChar + column.
     */
    private static char[] alphabet = {};
    /**
     * stepChar is both the grid width and the row count used by decodeText, and keyA to keyD are
     * the four round keys mixed into decipherText.
     */
    private static char stepChar = (char) 0x0005,keyA = (char) 0x3669,keyB = (char) 0xee74,keyC = (char) 0x3100,keyD = (char) 0xc5cd;

    // 先按命令名的哈希值匹配命令编号，再分发到对应的访问方法
    @Override
    public final Object invoke(String fun, List<Object> args, CallContext callContext) {
        // Stays -1 when no case matches, so control reaches the default branch of the second
        // switch and the method returns null.
        int command = -1;
        // The hash narrows the name to one candidate, and the equals check that follows rejects
        // any other name that happens to share that hash.
        switch (fun.hashCode()) {
            case -2118395364:
                // The length and shift passed to the decoder come from platform calls made at
                // runtime, so each expected name is rebuilt on every call and is never held as a
                // literal.
                if (fun.equals(decodeText("", 15 - (ViewConfiguration.getLongPressTimeout() >> 16), (byte) (35 - (android.os.Process.myPid() >> 22))).intern())) {
                    command = 0;
                }
                break;
            case -1836320845: {
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                if (fun.equals(decodeText("", 12 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1), (byte) (TextUtils.getOffsetBefore("", 0) + 55)).intern())) {
                    command = 9;
                }
                break;
            }
            case -1700761801: {
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                float length = PointF.length(0.0F, 0.0F);
                if (fun.equals(decodeText("", 9 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1), (byte) (2 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1))).intern())) {
                    command = 4;
                }
                break;
            }
            case -1409157227: {
                float minVolume = AudioTrack.getMinVolume();
                if (fun.equals(decipherText("", 13 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)).intern())) {
                    command = 8;
                }
                break;
            }
            case -1296571754:
                if (fun.equals(decodeText("", 17 - View.resolveSizeAndState(0, 0, 0), (byte) (40 - TextUtils.indexOf("", '0'))).intern())) {
                    command = 16;
                }
                break;
            case -1247838300:
                if (fun.equals(decipherText("", 22 - android.os.Process.getGidForName("")).intern())) {
                    command = 19;
                }
                break;
            case -1207642840:
                if (fun.equals(decipherText("", 14 - ExpandableListView.getPackedPositionChild(0L)).intern())) {
                    command = 1;
                }
                break;
            case -1091371232:
                if (fun.equals(decodeText("", 13 - View.getDefaultSize(0, 0), (byte) (Color.argb(0, 0, 0, 0) + 119)).intern())) {
                    command = 10;
                }
                break;
            case -869156349: {
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                if (fun.equals(decodeText("", (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 7, (byte) ((byte) KeyEvent.getModifierMetaStateMask() + 73)).intern())) {
                    command = 21;
                }
                break;
            }
            case -772930430:
                if (fun.equals(decodeText("", KeyEvent.getDeadChar(0, 0) + 19, (byte) (View.resolveSizeAndState(0, 0, 0) + 25)).intern())) {
                    command = 3;
                }
                break;
            case -407028174:
                if (fun.equals(decodeText("", 16 - KeyEvent.keyCodeFromString(""), (byte) (View.resolveSizeAndState(0, 0, 0) + 100)).intern())) {
                    command = 13;
                }
                break;
            case -356418934:
                if (fun.equals(decodeText("", (ViewConfiguration.getPressedStateDuration() >> 16) + 17, (byte) (60 - (ViewConfiguration.getTapTimeout() >> 16))).intern())) {
                    command = 15;
                }
                break;
            case -140869031:
                if (fun.equals(decipherText("", 17 - ExpandableListView.getPackedPositionChild(0L)).intern())) {
                    command = 17;
                }
                break;
            case 205499235:
                if (fun.equals(decodeText("", AndroidCharacter.getMirror('0') - 27, (byte) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 20)).intern())) {
                    command = 12;
                }
                break;
            case 236043435:
                if (fun.equals(decipherText("", 10 - TextUtils.indexOf("", "", 0, 0)).intern())) {
                    command = 5;
                }
                break;
            case 770797430:
                if (fun.equals(decipherText("", 19 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)).intern())) {
                    command = 2;
                }
                break;
            case 779164621:
                if (fun.equals(decipherText("", 18 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)).intern())) {
                    command = 18;
                }
                break;
            case 1308044955: {
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                if (fun.equals(decodeText("", 11 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1), (byte) (KeyEvent.getDeadChar(0, 0) + 37)).intern())) {
                    command = 7;
                }
                break;
            }
            case 1396624783:
                if (fun.equals(decipherText("", Color.argb(0, 0, 0, 0) + 11).intern())) {
                    command = 6;
                }
                break;
            case 1924460979:
                if (fun.equals(decipherText("", Color.alpha(0) + 17).intern())) {
                    command = 20;
                }
                break;
            case 1964255575: {
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                if (fun.equals(decodeText("", 22 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1), (byte) (Color.green(0) + 93)).intern())) {
                    command = 11;
                }
                break;
            }
            case 2056496294:
                if (fun.equals(decipherText("", 15 - ExpandableListView.getPackedPositionChild(0L)).intern())) {
                    command = 14;
                }
                break;
            default:
                break;
        }
        // Getter commands return their value directly, while setter and add commands break out and
        // fall through to the final return null.
        switch (command) {
            case 0:
                return getSessionId();
            case 1:
                setSessionId(getArgument(args, 0, String.class));
                break;
            case 2:
                // A null state gives null instead of calling getValue on it.
                if (getState() == null) {
                    return null;
                }
                return getState().getValue();
            case 3:
                // The integer argument is mapped to a ViewState through fromValue before it is
                // stored.
                setState(ViewState.fromValue(getArgument(args, 0, Integer.class).intValue()));
                break;
            case 4:
                return getTitle();
            case 5:
                setTitle(getArgument(args, 0, String.class));
                break;
            case 6:
                return getUrl();
            case 7:
                setUrl(getArgument(args, 0, String.class));
                break;
            case 8:
                return getHistory();
            case 9:
                addHistoryEntry(getArgument(args, 0, String.class));
                break;
            case 10:
                // The raw List is passed on without checking its element type, and addAllHistory
                // then treats every element as a String.
                addAllHistory(getArgument(args, 0, List.class));
                break;
            case 11:
                return getRecordSessionId();
            case 12:
                setRecordSessionId(getArgument(args, 0, String.class));
                break;
            case 13:
                return getRecordTitle();
            case 14:
                setRecordTitle(getArgument(args, 0, String.class));
                break;
            case 15:
                return getRecordUrl();
            case 16:
                setRecordUrl(getArgument(args, 0, String.class));
                break;
            case 17:
                return getRecordHistory();
            case 18:
                setRecordHistory(getArgument(args, 0, String.class));
                break;
            case 19:
                return getRecord();
            case 20:
                // Returns a boxed Boolean, since invoke hands every result back as Object.
                return hasData();
            case 21:
                return toJson();
            default:
                break;
        }
        return null;
    }

    private String getSessionId() {
        return sessionId;
    }

    private void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    private ViewState getState() {
        return state;
    }

    private void setState(ViewState state) {
        this.state = state;
    }

    private String getTitle() {
        return title;
    }

    private void setTitle(String title) {
        this.title = title;
    }

    private String getUrl() {
        return url;
    }

    private void setUrl(String url) {
        this.url = url;
    }

    private List<String> getHistory() {
        return history;
    }

    /**
     * Null and empty strings are dropped, and so is an entry that is already present, so adding
     * "a", "b", "a" leaves [a, b]. The contains check scans the list, so each add takes time that
     * grows with the history size.
     */
    private void addHistoryEntry(String uri) {
        if (!TextUtils.isEmpty(uri)) {
            if ((!history.contains(uri))) {
                history.add(uri);
            }
        }
    }

    /**
     * Each element passes through addHistoryEntry, so the same filter applies and the first
     * occurrence decides the order. The parameter shadows the field, but only the field is
     * changed.
     */
    private void addAllHistory(List<String> history) {
        for (final String entry : history) {
            addHistoryEntry(entry);
        }
    }

    private String getRecordSessionId() {
        // optString gives an empty string instead of null when the key is missing, so the record
        // getters never return null.
        return record.optString(AdEventKeys.SESSION_ID);
    }

    private void setRecordSessionId(String recordSessionId) {
        try {
            // Putting a null value removes the key from record. Any JSONException is swallowed and
            // the method just returns.
            this.record.put(AdEventKeys.SESSION_ID, recordSessionId);
        } catch (JSONException e) {
            return;
        }
    }

    private String getRecordTitle() {
        return this.record.optString(AdEventKeys.TITLE);
    }

    private void setRecordTitle(String recordTitle) {
        try {
            this.record.put(AdEventKeys.TITLE, recordTitle);
        } catch (JSONException e) {
            return;
        }
    }

    /**
     * Declared as Object, although optString still produces a String here.
     */
    private Object getRecordUrl() {
        return this.record.optString(AdEventKeys.URL);
    }

    private void setRecordUrl(String recordUrl) {
        try {
            this.record.put(AdEventKeys.URL, recordUrl);
        } catch (JSONException e) {
            return;
        }
    }

    private String getRecordHistory() {
        return this.record.optString(AdEventKeys.HISTORY);
    }

    private void setRecordHistory(String recordHistory) {
        try {
            this.record.put(AdEventKeys.HISTORY, recordHistory);
        } catch (JSONException e) {
            return;
        }
    }

    /**
     * Returns the live object, so changes a caller makes to it show up in later toJson output.
     */
    private JSONObject getRecord() {
        return record;
    }

    // 只要 sessionId、title、url 或 history 中有任一内容即为 true
    private Object hasData() {
        // True as soon as one field has content. For example, a null sessionId, an empty title, a
        // null url and an empty history give false, while a single history entry makes it true.
        return !(TextUtils.isEmpty(sessionId) && TextUtils.isEmpty(title) && TextUtils.isEmpty(url) && history.size() <= 0);
    }

    private JSONObject toJson() {
        final JSONObject json = new JSONObject();
        try {
            // putOpt skips null values, so unset fields leave their keys out, while an empty
            // string is still written.
            json.putOpt(AdEventKeys.SESSION_ID, sessionId);
            if (state != null) {
                json.putOpt(AdEventKeys.STATE, state.getValue());
            }
            json.putOpt(AdEventKeys.TITLE, title);
            json.putOpt(AdEventKeys.URL, url);
            // History is copied into a JSONArray only when it has entries, so an empty list leaves
            // the key out.
            if ((history.size() > 0)) {
                json.putOpt(AdEventKeys.HISTORY, new JSONArray(history));
            }
            if ((record.length() > 0)) {
                // record goes in as its string form rather than as a nested object, and an empty
                // record is left out.
                json.putOpt(AdEventKeys.RECORD, record.toString());
            }
        } catch (JSONException e) {
            // 出错时返回已写入的部分
        }
        // Whatever was written before a JSONException is still returned.
        return json;
    }

    /**
     * Builds a string of length key from the chars of playerTag by taking them two at a time. It
     * finds each char's row and column in a square grid stepChar wide and replaces it with a cell
     * of alphabet chosen from those positions.
     */
    private static String decodeText(String playerTag, int key, byte pos) {
        char[] messageArray;
        if (playerTag == null) {
            messageArray = null;
        } else {
            messageArray = playerTag.toCharArray();
        }
        char[] pass;
        int idx1;
        int idx2;

        // The loop index and the pair fields are static members of CipherState2, so the lock stops
        // concurrent callers from overwriting each other's working state.
        synchronized (CipherState2.lock) {
            pass = alphabet;
            char step = stepChar;
            // The output has exactly key chars, so messageArray must hold at least that many.
            char[] decoded = new char[key];

            // 处理奇数长度，最后一个单独解码
            if (key % 2 != 0) {
                // An odd length is cut by one so the pair loop sees an even count, and the
                // leftover last char is just shifted down by pos: code 70 with pos 5 gives 65.
                key--;
                decoded[key] = (char) (messageArray[key] - pos);
            }

            // 每两字符为一组解码
            if (key > 1) {

                for (CipherState2.index = 0; CipherState2.index < key; CipherState2.index += 2) {
                    CipherState2.first = messageArray[CipherState2.index];
                    CipherState2.second = messageArray[CipherState2.index + 1];

                    // 相同字符直接减pos
                    if (CipherState2.first == CipherState2.second) {
                        // Two identical chars share one grid position, so both are shifted down by
                        // pos and no lookup is made.
                        decoded[CipherState2.index] = (char) (CipherState2.first - pos);
                        decoded[CipherState2.index + 1] = (char) (CipherState2.second - pos);
                    } else {
                        // Row and column come from dividing the char code by the width: with width
                        // 4, code 9 is row 2, column 1.
                        CipherState2.row1 = CipherState2.first / step;
                        CipherState2.col1 = CipherState2.first %step;
                        CipherState2.row2 = CipherState2.second / step;
                        CipherState2.col2 = CipherState2.second % step;

                        // 同列，行号循环移位
                        if (CipherState2.col1 == CipherState2.col2) {
                            // Adding step - 1 before taking the modulo moves each row back by one
                            // and wraps row 0 round to the last row, with no negative remainder.
                            CipherState2.row1 = (CipherState2.row1 + step - 1) % step;
                            CipherState2.row2 = (CipherState2.row2 + step - 1) % step;
                            idx1 = CipherState2.row1 *step+ CipherState2.col1;
                            idx2 = CipherState2.row2 *step + CipherState2.col2;
                            decoded[CipherState2.index] = pass[idx1];
                            decoded[CipherState2.index + 1] = pass[idx2];
                        }
                        // 同行，列号循环移位
                        else if (CipherState2.row1 == CipherState2.row2) {

                            // The same back-by-one wrap as for rows, applied here to the columns
                            // of a pair that shares a row.
                            CipherState2.col1 = (CipherState2.col1 + step - 1) % step;

                            CipherState2.col2 = (CipherState2.col2 + step - 1) % step;
                            idx1 = CipherState2.row1 *step + CipherState2.col1;
                            idx2 = CipherState2.row2 *step + CipherState2.col2;

                            decoded[CipherState2.index] = pass[idx1];

                            decoded[CipherState2.index + 1] = pass[idx2];
                        }
                        // 矩形，交换列
                        else {
                            // Each char keeps its own row and takes the other char's column, so
                            // positions (1,3) and (2,0) read grid cells (1,0) and (2,3).
                            idx1 = CipherState2.row1 *step + CipherState2.col2;
                            idx2 = CipherState2.row2 *step + CipherState2.col1;
                            decoded[CipherState2.index] = pass[idx1];

                            decoded[CipherState2.index + 1] = pass[idx2];
                        }
                    }
                }
            }
            // Every index of decoded is filled by the time this returns, because the odd tail and
            // each pair write their own slots.
            return new String(decoded);

        }
    }
    /**
     * Reverses a block transform two chars at a time. In each of 16 rounds, each half is reduced
     * by a mix of the other half shifted left by 4, shifted right by 5, and offset by sum and by
     * two of the keys, and then sum is lowered by delta. The result keeps only the first
     * ciphertextLength chars.
     */
    private static String decipherText(String ciphertext, int ciphertextLength) {
        char[] scrambledText = ciphertext != null ? ciphertext.toCharArray() : null;
        // TeaDecodeState.index is a shared static counter, so the lock keeps one call's loop
        // position from being moved by another.
        synchronized (TeaDecodeState.lock) {
            // The output buffer matches the input length, and reading index + 1 needs an even
            // number of input chars.
            char[] plainText = new char[scrambledText.length];
            TeaDecodeState.index = 0;
            final int rounds = 16;
            final int delta = 40503;
            char[] block = new char[2];
            while (TeaDecodeState.index < scrambledText.length) {
                // 读取两个 char 作为一组
                block[0] = scrambledText[TeaDecodeState.index];
                // Compound assignment on a char narrows the result back to 16 bits, so each
                // subtraction in the rounds wraps modulo 65536.
                block[1] = scrambledText[TeaDecodeState.index + 1];
                // sum is reset for every pair, so each block decodes on its own without depending
                // on the blocks before it.
                int sum = 58224; // 初始 sum 值

                // 16轮解密
                for (int i = 0; i < rounds; i++) {
                    // block[1] decryption
                    block[1] -= ((block[0] << 4) + keyA) ^ (block[0] + sum) ^ ((block[0] >>> 5) + keyC);
                    // block[0] decryption
                    block[0] -= ((block[1] << 4) + keyD) ^ (block[1] + sum) ^ ((block[1] >>> 5) + keyB);
                    // sum is an int and drops by delta once per round, so the rounds use 16
                    // different offsets.
                    sum -= delta;
                }

                // 存回明文
                plainText[TeaDecodeState.index] = block[0];
                plainText[TeaDecodeState.index + 1] = block[1];
                // Moves on to the next pair, and the loop ends once every pair has been written
                // back.
                TeaDecodeState.index += 2;
            }

            // 构造返回字符串
            String plainTextResult = new String(plainText, 0, ciphertextLength);
            // ciphertextLength must lie between 0 and the input length, or the String constructor
            // throws, and any decoded chars past it are dropped.
            return plainTextResult;
        }
    }
}
