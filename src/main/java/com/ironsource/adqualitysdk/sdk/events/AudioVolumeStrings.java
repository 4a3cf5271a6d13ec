package com.ironsource.adqualitysdk.sdk.events;

import android.media.AudioTrack;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import tv.superawesome.sdk.publisher.AwesomeAds;

public final class AudioVolumeStrings extends AdQualityAdapter {
    private static int readIntegerValue = 0;
    private static int writeIntegerValue = 1;
    private static long volumeStringConfigurationIndex = 0;
    private static int valueIndex = 0;
    private static char charKey = '\u5da2';

    @Override
    public final Class getTargetClass() {
        int step = writeIntegerValue + 91;
        readIntegerValue = step % 128;
        Class<AwesomeAds> cls = AwesomeAds.class;
        int nextStep = readIntegerValue + 95;
        writeIntegerValue = nextStep % 128;
        switch (nextStep % 2 == 0 ? 7 : 1) {
            case 1:
                return cls;
            default:
                try {
                    int quotient = 12 / 0;
                    return cls;
                } catch (Throwable throwable) {
                    throw throwable;
                }
        }
    }

    @Override
    public final String readName() {
        int step = readIntegerValue + 21;
        writeIntegerValue = step % 128;
        char c = 60025;
        float maxVolume = AudioTrack.getMaxVolume();
        String name = decodeText("", (char) (c + (maxVolume > 0.0f ? 1 : (maxVolume == 0.0f ? 0 : -1))), "\u0000\u0000\u0000\u0000", View.combineMeasuredStates(0, 0), "").intern();
        int nextStep = readIntegerValue + 13;
        writeIntegerValue = nextStep % 128;
        switch (nextStep % 2 == 0 ? 'A' : '\'') {
            case '\'':
                return name;
            default:
                try {
                    ((AudioVolumeStrings) null).superHashCode();
                    throw null;
                } catch (Throwable throwable) {
                    throw throwable;
                }
        }
    }

    @Override
    public final BridgeBase createProvider() {
        TagProvider tagProvider = new TagProvider(readTag());
        int step = readIntegerValue + 49;
        writeIntegerValue = step % 128;
        return tagProvider;
    }

    @Override
    public final String readTag() {
        String tag;
        int step = writeIntegerValue + 49;
        readIntegerValue = step % 128;
        switch (step % 2 != 0 ? '!' : 11) {
            case 11:
                tag = decodeText("", (char) (ExpandableListView.getPackedPositionChild(0L) + 1), "\u0000\u0000\u0000\u0000", ViewConfiguration.getMaximumDrawingCacheSize() >> 24, "");
                break;
            default:
                tag = decodeText("", (char) (0 >> ExpandableListView.getPackedPositionChild(1L)), "\u0000\u0000\u0000\u0000", ViewConfiguration.getMaximumDrawingCacheSize() - 67, "");
                break;
        }
        return tag.intern();
    }

    // Decodes an embedded string with a rolling four-character state.
    private static String decodeText(String cipherText, char keyChar, String stateText, int shift, String seedText) {
        char[] seedChars = (char[]) (seedText != null ? seedText.toCharArray() : seedText);
        char[] stateChars = (char[]) (stateText != null ? stateText.toCharArray() : stateText);
        char[] textChars = (char[]) (cipherText != null ? cipherText.toCharArray() : cipherText);
        synchronized (DecodeKeys.lock) {
            char[] first = (char[]) seedChars.clone();
            char[] second = (char[]) stateChars.clone();
            first[0] = (char) (keyChar ^ first[0]);
            second[2] = (char) (second[2] + shift);
            int length = textChars.length;
            char[] result = new char[length];
            DecodeKeys.index = 0;
            while (DecodeKeys.index < length) {
                int index = (DecodeKeys.index + 2) % 4;
                int index2 = (DecodeKeys.index + 3) % 4;
                DecodeKeys.state = (char) ((first[DecodeKeys.index % 4] * 32718 + second[index]) % 65535);
                second[index2] = (char) ((first[index2] * 32718 + second[index]) / 65535);
                first[index2] = DecodeKeys.state;
                result[DecodeKeys.index] = (char) (first[index2] ^ textChars[DecodeKeys.index] ^ volumeStringConfigurationIndex ^ valueIndex ^ charKey);
                DecodeKeys.index++;
            }
            return new String(result);
        }
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
