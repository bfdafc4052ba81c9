/*
 * Static helpers: two lookups that sort codes 1 to 4 into modes, maps that apply mapper objects
 * built from an int to an Observable, and small string, arithmetic and ASN.1 vector builders.
 */
package tostring;

import io.reactivex.Observable;

import ui.intent.IntentMapper;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.DERSequence;
import org.threeten.bp.temporal.TemporalField;

import ru.ralvodex.base.domain.entities.LceStateGeneric;

import app.action.mapping.ScreenActionMapper;

public final class DataHelpers {

    /**
     * True for 3 and 4, false for 1 and 2; any other value reaches throw null, which raises
     * NullPointerException.
     */
    public static boolean isModeB(int i) {
        if (i == 1) {
            return false;
        } else if (i == 2) {
            return false;
        } else if (i == 3) {
            return true;
        } else if (i == 4) {
            return true;
        } else {
            throw null;
        }
    }

    /**
     * True for 2 and 4, false for 1 and 3; other values throw NullPointerException.
     */
    public static boolean isModeA(int i) {
        if (i == 1) {
            return false;
        } else if (i == 2) {
            return true;
        } else if (i == 3) {
            return false;
        } else if (i == 4) {
            return true;
        } else {
            throw null;
        }
    }

    public static Observable mapWithIndex(int i, Observable observable) {
        return observable.map(new ScreenActionMapper(i));
    }

    /**
     * Long arithmetic that wraps on overflow; for example value 3, multiplier 4, offset 5 and
     * extra 6 give 12 + 5 + 6 = 23.
     */
    public static long computeLinear(long value, long multiplier, long offset, long extra) {
        return (value*multiplier) + offset + extra;
    }

    public static String appendStateAndChar(StringBuilder sb, LceStateGeneric lceState, char c) {
        sb.append(lceState);
        sb.append(c);
        return sb.toString();
    }

    public static String appendField(String text, TemporalField tf) {
        return new StringBuilder(text).append(tf).toString();
    }

    /**
     * Appends a DER sequence of vetor's elements to vetor2, then returns a new empty vector; the
     * caller's own vetor2 reference still points to the filled one.
     */
    public static ASN1EncodableVector addSequence(ASN1EncodableVector vetor, ASN1EncodableVector vetor2) {
        vetor2.add(new DERSequence(vetor));
        return vetor2 = new ASN1EncodableVector();
    }

    public static StringBuilder concatWithInt(String prefix, int i, String suffix) {
        return new StringBuilder(prefix).append(i).append(suffix);
    }

    public static Observable mapWithCode(int i, Observable observable) {
        return observable.map(new IntentMapper(i));
    }

}
