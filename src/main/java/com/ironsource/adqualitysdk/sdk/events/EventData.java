/*
 * Holds a JSON payload with an identifier, which defaults to a random UUID. toJson serialises both
 * into a two-entry JSON object whose key names are decoded from int constants by a 16-round
 * Feistel-style routine. That routine keeps its working state in static fields of CipherState and
 * so runs under CipherState's lock.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.view.ViewConfiguration;

import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public final class EventData {
    private String id;
    private JSONObject data;

    EventData(JSONObject data) {
        this(data, UUID.randomUUID().toString());
    }

    EventData(JSONObject data, String id) {
        this.data = data;
        this.id = id;
    }

    public final JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        // The second argument of each decode call is the number of chars kept from the decoded
        // output, computed at runtime from platform values.
        json.put(decryptString(new int[]{-2126419468, -1149986458, 653468025, 1867341968},
                8 - (android.os.Process.getThreadPriority(0) + 20 >> 6)).intern(), this.data);
        json.put(decryptString(new int[]{340223049, -1873379722}, (ViewConfiguration.getTouchSlop() >> 8) + 4).intern(), this.id);
        return json;
    }

    public final JSONObject getData() {
        return this.data;
    }

    public final String getId() {
        return this.id;
    }

    private static int[] sKeys = { };

    // Decodes an encoded string constant, two ints per block of four chars.
    private static String decryptString(int[] key, int size)
    {
        // CipherState's index, left and right are static, so concurrent decodes would overwrite
        // each other's state without this lock.
        synchronized (CipherState.lock) {
            char[] input = new char[4];
            // Each pair of ints yields four chars, so the output is twice as long as key. key must
            // have even length, because key[index + 1] is read.
            char[] result = new char[key.length << 1];
            int[] expanded = sKeys.clone();
            CipherState.index = 0;
            while (CipherState.index < key.length) {
                // Casting to char keeps the low 16 bits, so each int is split into its high and
                // low halves. The two lines below rejoin them into the same 32-bit value.
                input[0] = (char) (key[CipherState.index] >> 16);
                input[1] = (char) key[CipherState.index];
                input[2] = (char) (key[CipherState.index + 1] >> 16);
                input[3] = (char) key[CipherState.index + 1];

                CipherState.left = (input[0] << 16) + input[1];
                CipherState.right = (input[2] << 16) + input[3];

                CipherState.expandKeys(expanded);

                // Each round XORs left with a subkey, mixes the round function of left into right,
                // and then swaps the halves with three XORs.
                for (int i = 0; i < 16; ++i) {
                    CipherState.left ^= expanded[i];
                    CipherState.right ^= CipherState.round(CipherState.left);
                    CipherState.left ^= CipherState.right;
                    CipherState.right ^= CipherState.left;
                    CipherState.left ^= CipherState.right;
                }
                // Undoes the swap made by the last round before the final subkeys 16 and 17 are
                // applied.
                CipherState.left ^= CipherState.right;
                CipherState.right ^= CipherState.left;
                CipherState.left ^= CipherState.right;

                CipherState.right ^= expanded[16];
                CipherState.left ^= expanded[17];

                input[0] = (char)(CipherState.left >>> 16);
                input[1] = (char)CipherState.left;
                input[2] = (char)(CipherState.right >>> 16);
                input[3] = (char)CipherState.right;

                CipherState.expandKeys(expanded);

                result[CipherState.index << 1] = input[0];
                result[(CipherState.index << 1) + 1] = input[1];
                result[(CipherState.index << 1) + 2] = input[2];
                result[(CipherState.index << 1) + 3] = input[3];
                // Advances by two ints per block, and the output position is index * 2. For
                // example, the block at index 2 fills chars 4 to 7.
                CipherState.index += 2;
            }
            // Keeps only the first size chars, trimming the last block. A size larger than
            // key.length * 2 throws.
            return new String(result, 0, size);
        }
    }
}
