package com.ironsource.adqualitysdk.sdk.events;

import android.media.AudioTrack;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import tv.superawesome.sdk.publisher.AwesomeAds;

public final class AudioVolumeStrings extends AdQualityAdapter {
    private static int counter = 0;
    private static int nextCounter = 1;
    private static long xorKey = 0;
    private static int valueIndex = 0;
    private static char charKey = '\u5da2';

    @Override
    public final Class getTargetClass() {
        int step = nextCounter + 91;
        counter = step % 128;
        Class<AwesomeAds> cls = AwesomeAds.class;
        int nextStep = counter + 95;
        nextCounter = nextStep % 128;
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
        int step = counter + 21;
        nextCounter = step % 128;
        char c = 60025;
        float maxVolume = AudioTrack.getMaxVolume();
        String name = decodeText("", (char) (c + (maxVolume > 0.0f ? 1 : (maxVolume == 0.0f ? 0 : -1))), "\u0000\u0000\u0000\u0000", View.combineMeasuredStates(0, 0), "").intern();
        int nextStep = counter + 13;
        nextCounter = nextStep % 128;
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
        int step = counter + 49;
        nextCounter = step % 128;
        return tagProvider;
    }

    @Override
    public final String readTag() {
        String tag;
        int step = nextCounter + 49;
        counter = step % 128;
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
                result[DecodeKeys.index] = (char) (first[index2] ^ textChars[DecodeKeys.index] ^ xorKey ^ valueIndex ^ charKey);
                DecodeKeys.index++;
            }
            return new String(result);
        }
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
