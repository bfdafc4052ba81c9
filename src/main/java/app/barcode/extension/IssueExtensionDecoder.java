/*
 * Decodes the short supplemental number printed after a UPC/EAN symbol on one image row. It finds
 * the start guard, passes the row to the five-digit price decoder, and tries a two-digit reading
 * only if that decoder throws a ReaderException. Both paths read digits with ZXing's digit matcher
 * and build a bit mask from which digits are G-coded. A reading is rejected when that mask does
 * not agree with the digits. A success is a UPC_EAN_EXTENSION Result that runs from the middle of
 * the start guard to the end of the last digit.
 */
package app.barcode.extension;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.NotFoundException;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.BitArray;
import com.google.zxing.oned.UPCEANReader;

import java.util.EnumMap;

/**
 * Both its own scratch state and the price decoder's are cleared at the start of each call, so
 * concurrent calls on one instance would overwrite each other's digits.
 */
public final class IssueExtensionDecoder {
    /**
     * Module widths of the start guard: bar, space, then a double-width bar, matched from a bar
     * because whiteFirst is false.
     */
    public static final int[] START_PATTERN = {1, 1, 2};
    public final DecodeState issueState = new DecodeState();
    public final PriceExtensionDecoder priceDecoder = new PriceExtensionDecoder();

    public final Result decode(int rowNumber, int rowOffset, BitArray row) throws NotFoundException {
        // Returns the guard's start and end offsets; when no guard is found, NotFoundException
        // leaves this method before either decoder runs.
        int[] startRange = UPCEANReader.findGuardPattern(row, rowOffset, false, START_PATTERN, new int[3]);
        try {
            // Any ReaderException from the five-digit attempt, including a parity or checksum
            // mismatch, falls through to the two-digit path.
            return this.priceDecoder.decode(row, rowNumber, startRange);
        } catch (ReaderException e) {
            // Not a five-digit extension, try the two-digit issue number
            DecodeState decodeState = this.issueState;
            StringBuilder sb = decodeState.buffer;
            // Clears digits left by the previous call; decodeDigit refills counters with the four
            // run widths of the digit it matches.
            sb.setLength(0);
            int[] counters = decodeState.counters;
            counters[0] = 0;
            counters[1] = 0;
            counters[2] = 0;
            counters[3] = 0;
            int end = row.getSize();
            int offset = startRange[1];
            int parity = 0;
            // Stops early when the row runs out; the length check below then rejects a reading
            // with fewer than two digits.
            for (int digit = 0; digit < 2 && offset < end; digit++) {
                // The index is into L_AND_G_PATTERNS, where 0–9 are L-coded and 10–19 the same
                // digits G-coded, so match % 10 is the digit; throws NotFoundException when
                // nothing matches.
                int match = UPCEANReader.decodeDigit(row, counters, offset, UPCEANReader.L_AND_G_PATTERNS);
                sb.append((char) ((match % 10) + 48));
                // The four widths sum to the digit's width, moving offset to its end.
                for (int width : counters) {
                    offset += width;
                }
                if (match >= 10) {
                    // Digit 0 sets bit 1 and digit 1 sets bit 0.
                    parity |= 1 << (1 - digit);
                }
                if (digit != 1) {
                    // Skips the space-then-bar separator so offset lands on the second digit;
                    // after the last digit offset stays at its end for the result's right point.
                    offset = row.getNextUnset(row.getNextSet(offset));
                }
            }
            if (sb.length() != 2) {
                throw NotFoundException.getNotFoundInstance();
            }
            // For "13", 13 % 4 = 1, so only an L-coded first digit with a G-coded second digit
            // passes.
            if (Integer.parseInt(sb.toString()) % 4 != parity) {
                throw NotFoundException.getNotFoundInstance();
            }
            String text = sb.toString();
            EnumMap<ResultMetadataType, Object> map;
            if (text.length() != 2) {
                map = null;
            } else {
                map = new EnumMap<>(ResultMetadataType.class);
                // Stored as an Integer, so "07" becomes 7.
                map.put(ResultMetadataType.ISSUE_NUMBER, Integer.valueOf(text));
            }
            // Left point is the start guard's midpoint, right point the end of the second digit,
            // both on rowNumber; raw bytes are null.
            Result result = new Result(text, null, new ResultPoint[]{new ResultPoint((startRange[0] + startRange[1]) / 2.0f, (float) rowNumber), new ResultPoint((float) offset, (float) rowNumber)}, BarcodeFormat.UPC_EAN_EXTENSION);
            if (map != null) {
                result.putAllMetadata(map);
            }
            return result;
        }
    }
}
