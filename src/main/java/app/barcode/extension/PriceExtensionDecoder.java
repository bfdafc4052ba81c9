/*
 * Reads the five-digit supplemental number after a UPC/EAN symbol and turns it into a
 * suggested-price string. It decodes five digits and builds a parity mask from which of them are
 * G-coded. It looks that mask up to find the expected check digit, then recomputes the check digit
 * from the digits with a weighted sum. A Result is built only when the two agree. Three reserved
 * codes map to fixed values, and 90000 carries no price metadata.
 */
package app.barcode.extension;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.NotFoundException;
import com.google.zxing.Result;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.BitArray;
import com.google.zxing.oned.UPCEANReader;

import java.util.EnumMap;

public final class PriceExtensionDecoder {
    // Parity pattern of the five digits, indexed by check digit.
    public static final int[] PARITY_PATTERNS = {24, 20, 18, 17, 12, 6, 3, 10, 9, 5};
    /**
     * Scratch state reused and cleared on every call, so one instance must not decode two rows at
     * once.
     */
    public final int[] counters = new int[4];
    public final StringBuilder buffer = new StringBuilder();

    /**
     * startRange is the caller's start guard as [start, end]; throws NotFoundException on an
     * unmatched digit, a short row, an unknown mask or a checksum mismatch.
     */
    public final Result decode(BitArray row, int rowNumber, int[] startRange) throws NotFoundException {
        StringBuilder sb = buffer;
        sb.setLength(0);
        int[] counters = this.counters;
        counters[0] = 0;
        counters[1] = 0;
        counters[2] = 0;
        counters[3] = 0;
        int end = row.getSize();
        int offset = startRange[1];
        int parity = 0;
        // Stops early when the row ends; fewer than five digits is rejected below.
        for (int digit = 0; digit < 5 && offset < end; digit++) {
            int match = UPCEANReader.decodeDigit(row, counters, offset, UPCEANReader.L_AND_G_PATTERNS);
            sb.append((char) ((match % 10) + 48));
            for (int width : counters) {
                offset += width;
            }
            if (match >= 10) {
                // Digit i sets bit 4 - i, so G-coded first and second digits give 16 + 8 = 24, the
                // entry at index 0.
                parity |= 1 << (4 - digit);
            }
            if (digit != 4) {
                // Skips the separator between digits; after the fifth digit offset stays at its
                // end.
                offset = row.getNextUnset(row.getNextSet(offset));
            }
        }
        if (sb.length() != 5) {
            throw NotFoundException.getNotFoundInstance();
        }
        // The index of the matching entry is the check digit the parity encodes; a mask matching
        // no entry falls through to the final throw.
        for (int checkDigit = 0; checkDigit < PARITY_PATTERNS.length; checkDigit++) {
            if (parity == PARITY_PATTERNS[checkDigit]) {
                String text = sb.toString();
                int length = text.length();
                int sum = 0;
                // Positions 3 and 1 are summed and tripled, then positions 4, 2 and 0 are added
                // and the total tripled: for "12345", (4+2)*3 = 18, +5+3+1 = 27, 27*3 = 81, 81 %
                // 10 = 1, so the mask must be 20.
                for (int pos = length - 2; pos >= 0; pos -= 2) {
                    sum += text.charAt(pos) - '0';
                }
                sum *= 3;
                for (int pos = length - 1; pos >= 0; pos -= 2) {
                    sum += text.charAt(pos) - '0';
                }
                if ((sum * 3) % 10 != checkDigit) {
                    throw NotFoundException.getNotFoundInstance();
                }
                EnumMap<ResultMetadataType, Object> map = null;
                if (text.length() == 5) {
                    String price;
                    switch (text) {
                        case "90000":
                            // No suggested retail price
                            price = null;
                            break;
                        case "99990":
                            price = "Used";
                            break;
                        case "99991":
                            price = "0.00";
                            break;
                        default: {
                            String currency;
                            char currencyCode = text.charAt(0);
                            // The first digit picks the currency: 0 gives the pound sign, 5 the
                            // dollar sign, and any other digit no symbol.
                            if (currencyCode == '0') {
                                currency = "\u00a3";
                            } else if (currencyCode == '5') {
                                currency = "$";
                            } else {
                                currency = "";
                            }
                            // The last four digits are the amount in hundredths.
                            int amount = Integer.parseInt(text.substring(1));
                            int hundredths = amount % 100;
                            // Pads single-digit hundredths with a zero: "51299" gives "$12.99" and
                            // "00505" gives "£5.05".
                            price = currency + (amount / 100) + "." + (hundredths < 10 ? "0".concat(String.valueOf(hundredths)) : String.valueOf(hundredths));
                            break;
                        }
                    }
                    // For 90000 the Result is still returned, only without price metadata.
                    if (price != null) {
                        map = new EnumMap<>(ResultMetadataType.class);
                        map.put(ResultMetadataType.SUGGESTED_PRICE, price);
                    }
                }
                // Same end points as the two-digit path: the start guard's midpoint and the end of
                // the fifth digit.
                Result result = new Result(text, null, new ResultPoint[]{new ResultPoint((startRange[0] + startRange[1]) / 2.0f, (float) rowNumber), new ResultPoint((float) offset, (float) rowNumber)}, BarcodeFormat.UPC_EAN_EXTENSION);
                if (map != null) {
                    result.putAllMetadata(map);
                }
                return result;
            }
        }
        throw NotFoundException.getNotFoundInstance();
    }
}
