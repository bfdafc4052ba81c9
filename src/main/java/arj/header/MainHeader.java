/*
 * Holds the parsed main header of an ARJ archive as public, mutable fields that other code sets
 * and reads directly. Only toString is overridden, so equality and hashing stay those of Object,
 * and two headers with identical fields are still unequal.
 */
package arj.header;

import java.util.Arrays;

public final class MainHeader {
    public int archiverVersionNumber;
    public int minVersionToExtract;
    public int hostOS;
    public int arjFlags;
    public int securityVersion;
    public int fileType;
    public int reserved;
    public int dateTimeCreated;
    public int dateTimeModified;
    public long archiveSize;
    public int securityEnvelopeFilePosition;
    public int fileSpecPosition;
    public int securityEnvelopeLength;
    public int encryptionVersion;
    public int lastChapter;
    public int arjProtectionFactor;
    public int arjFlags2;
    public String name;
    public String comment;
    public byte[] extendedHeaderBytes;

    @Override
    public String toString() {
        // The extended header bytes print as a bracketed list of signed byte values, for example
        // [1, -2], or as null when the array is unset.
        return "MainHeader [" +
                "archiverVersionNumber=" + archiverVersionNumber +
                ", minVersionToExtract=" + minVersionToExtract +
                ", hostOS=" + hostOS +
                ", arjFlags=" + arjFlags +
                ", securityVersion=" + securityVersion +
                ", fileType=" + fileType +
                ", reserved=" + reserved +
                ", dateTimeCreated=" + dateTimeCreated +
                ", dateTimeModified=" + dateTimeModified +
                ", archiveSize=" + archiveSize +
                ", securityEnvelopeFilePosition=" + securityEnvelopeFilePosition +
                ", fileSpecPosition=" + fileSpecPosition +
                ", securityEnvelopeLength=" + securityEnvelopeLength +
                ", encryptionVersion=" + encryptionVersion +
                ", lastChapter=" + lastChapter +
                ", arjProtectionFactor=" + arjProtectionFactor +
                ", arjFlags2=" + arjFlags2 +
                ", name=" + name +
                ", comment=" + comment +
                ", extendedHeaderBytes=" + Arrays.toString(extendedHeaderBytes) +
                ']';
    }
}
