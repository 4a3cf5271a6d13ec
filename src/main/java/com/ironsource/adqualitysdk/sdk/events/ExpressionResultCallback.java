/*
 * Turns a list of response items into an expression through the ActionBuilder and passes on only
 * URL actions or string operands. For any other result, it logs an error built from a decoded
 * message prefix and the expression's text, then returns null. The prefix comes from decodePairs,
 * a pairwise grid substitution that works on the shared CipherState2 under its lock.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.view.View;
import android.widget.ExpandableListView;

import java.util.List;

/**
 * Simple {@link com.ironsource.adqualitysdk.sdk.events.ActionBuilder.ResultCallback} that resolves to only {@link com.ironsource.adqualitysdk.sdk.events.UrlAction} and
 * {@link com.ironsource.adqualitysdk.sdk.events.StringOperand} responses and outputs error in the log otherwise
 */
final class ExpressionResultCallback implements ActionBuilder.ResultCallback {

    /**
     * Supplies both the parser and the error log, so results and errors go through the same
     * builder.
     */
    private ActionBuilder actionBuilder;

    ExpressionResultCallback(ActionBuilder actionBuilder) {
        this.actionBuilder = actionBuilder;
    }

    /**
     * The raw List is handed on unchecked. Its elements are expected to be ResponseItem values.
     */
    @Override
    public final Object call(List arguments) {
        return resolve(arguments);
    }

    private Expression resolve(List<ResponseItem> arguments) {
        Expression expression = actionBuilder.parseExpression(arguments);

        if (expression instanceof UrlAction || expression instanceof StringOperand) {
            return expression;
        }

        // String concatenation renders a null expression as "null", so the log line is still built
        // when parsing yields nothing.
        actionBuilder.logError(decodePairs("", 32 - ExpandableListView.getPackedPositionType(0L), (byte) (90 - View.combineMeasuredStates(0, 0))).intern() + expression);

        return null;
    }

    // STRING DECRYPTION LOGIC
    private static char gridSize = 7 - 2;
    private static char[] gridTable = {};

    /**
     * Decodes input two chars at a time into a char array of the given length. Equal pairs and any
     * odd last char simply have modifier subtracted. Other pairs are looked up in gridTable by row
     * and column.
     */
    private static String decodePairs(String input, int length, byte modifier) {
        char[] chars = input != null ? input.toCharArray() : null;
        synchronized (CipherState2.lock) {
            char[] setting = gridTable;
            char shift = gridSize;

            char[] result = new char[length];

            // For an odd length, the last char is handled alone so the loop below always has a
            // full pair.
            if (length % 2 != 0) {
                length--;
                result[length] = (char) (chars[length] - modifier);
            }

            // With no pair left, the result holds at most the lone char handled above.
            if (length <= 1) {
                return new String(result);
            }

            CipherState2.index = 0;
            while (CipherState2.index < length) {
                CipherState2.charA = chars[CipherState2.index];
                CipherState2.charB = chars[CipherState2.index + 1];

                if (CipherState2.charA == CipherState2.charB) {
                    result[CipherState2.index] = (char) (CipherState2.charA - modifier);
                    result[CipherState2.index + 1] = (char) (CipherState2.charB - modifier);
                } else {
                    CipherState2.rowA = CipherState2.charA / shift;
                    CipherState2.colA = CipherState2.charA % shift;
                    CipherState2.rowB = CipherState2.charB / shift;
                    CipherState2.colB = CipherState2.charB % shift;

                    // Same column: both chars take the grid cell one row up, wrapping at the top.
                    // For example, with width 5, chars 7 and 12 sit at row 1 and row 2 in column
                    // 2, and become cells 2 and 7.
                    if (CipherState2.colA == CipherState2.colB) {
                        CipherState2.rowA = (CipherState2.rowA + shift - 1) % shift;
                        CipherState2.rowB = (CipherState2.rowB + shift - 1) % shift;

                        int indexA = CipherState2.rowA * shift + CipherState2.colA;
                        int indexB = CipherState2.rowB * shift + CipherState2.colB;

                        result[CipherState2.index] = setting[indexA];
                        result[CipherState2.index + 1] = setting[indexB];
                    } else if (CipherState2.rowA == CipherState2.rowB) {
                        // Same row: both chars take the cell one column to the left, wrapping at
                        // the edge.
                        CipherState2.colA = (CipherState2.colA + shift - 1) % shift;
                        CipherState2.colB = (CipherState2.colB + shift - 1) % shift;

                        int indexA = CipherState2.rowA * shift + CipherState2.colA;
                        int indexB = CipherState2.rowB * shift + CipherState2.colB;

                        result[CipherState2.index] = setting[indexA];
                        result[CipherState2.index + 1] = setting[indexB];
                    } else {
                        // Otherwise each char keeps its own row but takes the other's column, the
                        // opposite corners of their rectangle.
                        int indexA = CipherState2.rowA * shift + CipherState2.colB;
                        int indexB = CipherState2.rowB * shift + CipherState2.colA;

                        result[CipherState2.index] = setting[indexA];
                        result[CipherState2.index + 1] = setting[indexB];
                    }
                }
                CipherState2.index += 2;
            }
            return new String(result);
        }
    }
}
