package com.ironsource.adqualitysdk.sdk.events;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.List;

public class FieldSearchOptions extends SearchOptions {
    private Class type;
    private int skipCount;
    private boolean exactType;
    private List<Class> excludedTypes;
    private List<Class> includedTypes;
    private int limit;

    public FieldSearchOptions() {
        excludedTypes = new ArrayList<>();
        reset();
    }

    @Override
    protected final void reset() {
        super.reset();

        type = null;
        skipCount = 0;
        exactType = true;
        excludedTypes.clear();
        includedTypes = null;
        limit = -1;
    }

    public final Class getType() {
        return type;
    }

    public final int getSkipCount() {
        return skipCount;
    }

    public final boolean isExactType() {
        return exactType;
    }

    public final List<Class> getExcludedTypes() {
        return excludedTypes;
    }

    public final List<Class> getIncludedTypes() {
        return includedTypes;
    }

    public final int getLimit() {
        return limit;
    }

    public static final class Builder extends SearchOptions.BaseBuilder implements BridgeCommands {
        private static char keySquareSize = '\u0005';
        private static char[] keySquare = {};
        private static long xorKey = 4017479574797664034L;

        private FieldSearchOptions target = new FieldSearchOptions();

        private Builder setType(Class type) { target.type = type; return this; }

        private Builder setSkipCount(int skipCount) { target.skipCount = skipCount; return this; }

        private Builder setExactType(boolean exactType) { target.exactType = exactType; return this; }

        private Builder addForbiddenModifiers(int modifiers) { target.forbiddenModifiers |= modifiers; return this; }

        private Builder addRequiredModifiers(int modifiers) { target.requiredModifiers |= modifiers; return this; }

        private Builder configureSearch(boolean assignableFrom, int limit) {
            target.includeSuperclasses = assignableFrom;
            target.superclassDepth = limit;
            return this;
        }

        private Builder addExcludedType(Class type) { target.excludedTypes.add(type); return this; }

        private Builder setIncludedTypes(List<Class> includedTypes) { target.includedTypes = includedTypes; return this; }

        private Builder setLimit(int limit) { target.limit = limit; return this; }

        private Builder resetOptions() { target.reset(); return this; }

        private FieldSearchOptions build() { return target; }

        @Override
        public final Object invoke(String methodName, List<Object> parameters, CallContext callContext) {
            while (true) {
                // each name is checked by its hash first, then against its decoded string
                int command = -1;
                switch (methodName.hashCode()) {
                    case -2020212392: {
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        if (methodName.equals(unmask("",
                                1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)).intern())) {
                            command = 8;
                        }
                        break;
                    }
                    case -600792781:
                        if (methodName.equals(unscramble("",
                                View.getDefaultSize(0, 0) + 11,
                                (byte) (53 - (ViewConfiguration.getLongPressTimeout() >> 16))).intern())) {
                            command = 3;
                        }
                        break;
                    case 94094958:
                        if (methodName.equals(unmask("",
                                View.getDefaultSize(0, 0)).intern())) {
                            command = 10;
                        }
                        break;
                    case 108404047:
                        if (methodName.equals(unscramble("", View.getDefaultSize(0, 0) + 5,
                                (byte) (TextUtils.lastIndexOf("", '0', 0) + 115)).intern())) {
                            command = 9;
                        }
                        break;
                    case 132643084: {
                        float complexToFloat = TypedValue.complexToFloat(0);
                        if (methodName.equals(unmask("",
                                complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1).intern())) {
                            command = 2;
                        }
                        break;
                    }
                    case 200590504:
                        if (methodName.equals(unmask("",
                                android.os.Process.myTid() >> 22).intern())) {
                            command = 4;
                        }
                        break;
                    case 387034026:
                        if (methodName.equals(unmask("",
                                Color.green(0)).intern())) {
                            command = 7;
                        }
                        break;
                    case 391966482:
                        if (methodName.equals(unmask("",
                                TextUtils.indexOf("", '0', 0) + 1).intern())) {
                            command = 5;
                        }
                        break;
                    case 393987200:
                        if (methodName.equals(unscramble("",
                                19 - View.combineMeasuredStates(0, 0), (byte) (91 - KeyEvent.keyCodeFromString("")))
                                .intern())) {
                            command = 0;
                        }
                        break;
                    case 1423210564:
                        if (methodName.equals(unscramble("",
                                20 - TextUtils.lastIndexOf("", '0'), (byte) (145 - AndroidCharacter.getMirror('0')))
                                .intern())) {
                            command = 6;
                        }
                        break;
                    case 1773646829: {
                        long uptimeMillis = SystemClock.uptimeMillis();
                        if (methodName.equals(unmask("",
                                1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)).intern())) {
                            command = 1;
                        }
                        break;
                    }
                    default:
                        break;
                }

                switch (command) {
                    case 0:
                        return setType(getArgument(parameters, 0, Class.class));
                    case 1:
                        return setIncludedTypes(getArgument(parameters, 0, List.class));
                    case 2:
                        return setLimit(getArgument(parameters, 0, Integer.class));
                    case 3:
                        return setSkipCount(getArgument(parameters, 0, Integer.class));
                    case 4:
                        return setExactType(getArgument(parameters, 0, Boolean.class));
                    case 5:
                        return addForbiddenModifiers(getArgument(parameters, 0, Integer.class));
                    case 6:
                        return addRequiredModifiers(getArgument(parameters, 0, Integer.class));
                    case 7:
                        boolean assignableFrom = getArgument(parameters, 0, Boolean.class);
                        int limit = -1;
                        if (parameters.size() > 1) {
                            limit = getArgument(parameters, 1, Integer.class);
                        }
                        return configureSearch(assignableFrom, limit);
                    case 8:
                        return addExcludedType(getArgument(parameters, 0, Class.class));
                    case 9:
                        return resetOptions();
                    case 10:
                        return build();
                    default:
                        // no command matches
                        return null;
                }
            }
        }

        private static String unscramble(String encoded, int length, byte shift) {
            char[] charArray = encoded != null ? encoded.toCharArray() : null;
            synchronized (PairCipherState.lock) {
                char[] square = keySquare;
                char size = keySquareSize;

                char[] decoded = new char[length];
                if (length % 2 != 0) {
                    length--;
                    decoded[length] = (char) (charArray[length] - shift);
                }

                if (length > 1) {
                    PairCipherState.index = 0;
                    while (PairCipherState.index < length) {
                        PairCipherState.first = charArray[PairCipherState.index];
                        PairCipherState.second = charArray[PairCipherState.index + 1];
                        if (PairCipherState.first == PairCipherState.second) {
                            decoded[PairCipherState.index] = (char) (PairCipherState.first - shift);
                            decoded[PairCipherState.index + 1] = (char) (PairCipherState.second - shift);
                        } else {
                            PairCipherState.firstRow = PairCipherState.first / size;
                            PairCipherState.firstColumn = PairCipherState.first % size;
                            PairCipherState.secondRow = PairCipherState.second / size;
                            PairCipherState.secondColumn = PairCipherState.second % size;
                            if (PairCipherState.firstColumn == PairCipherState.secondColumn) {
                                PairCipherState.firstRow = ((PairCipherState.firstRow + size) - 1) % size;
                                PairCipherState.secondRow = ((PairCipherState.secondRow + size) - 1) % size;
                                int firstIndex = (PairCipherState.firstRow * size) + PairCipherState.firstColumn;
                                int secondIndex = (PairCipherState.secondRow * size) + PairCipherState.secondColumn;
                                decoded[PairCipherState.index] = square[firstIndex];
                                decoded[PairCipherState.index + 1] = square[secondIndex];
                            } else if (PairCipherState.firstRow == PairCipherState.secondRow) {
                                PairCipherState.firstColumn = ((PairCipherState.firstColumn + size) - 1) % size;
                                PairCipherState.secondColumn = ((PairCipherState.secondColumn + size) - 1) % size;
                                int firstIndex = (PairCipherState.firstRow * size) + PairCipherState.firstColumn;
                                int secondIndex = (PairCipherState.secondRow * size) + PairCipherState.secondColumn;
                                decoded[PairCipherState.index] = square[firstIndex];
                                decoded[PairCipherState.index + 1] = square[secondIndex];
                            } else {
                                int firstIndex = (PairCipherState.firstRow * size) + PairCipherState.secondColumn;
                                int secondIndex = (PairCipherState.secondRow * size) + PairCipherState.firstColumn;
                                decoded[PairCipherState.index] = square[firstIndex];
                                decoded[PairCipherState.index + 1] = square[secondIndex];
                            }
                        }
                        PairCipherState.index += 2;
                    }
                }
                return new String(decoded);
            }
        }

        private static String unmask(String encoded, int seed) {
            char[] charArray = encoded != null ? encoded.toCharArray() : null;
            synchronized (XorCipherState.lock) {
                char[] decoded = XorCipherState.prepare(xorKey, charArray, seed);
                for (XorCipherState.index = 4; XorCipherState.index < decoded.length; XorCipherState.index++) {
                    XorCipherState.offset = XorCipherState.index - 4;
                    decoded[XorCipherState.index] = (char) (((long) decoded[XorCipherState.index]) ^ (((long) decoded[XorCipherState.index % 4]) ^ (XorCipherState.offset * xorKey)));
                }
                return new String(decoded, 4, decoded.length - 4);
            }
        }
    }
}
