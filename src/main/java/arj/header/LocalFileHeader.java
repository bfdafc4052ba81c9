/*
 * Holds one parsed ARJ local file header as public, mutable fields that callers fill and read
 * directly, with no validation or parsing of its own. equals gives value equality across every
 * field. It compares the name and comment null-safely and the extended header arrays by content.
 * hashCode uses only the name, which keeps it consistent with equals because equal headers always
 * share a name. toString lists every field for logging or debugging.
 */
package arj.header;

import java.util.Arrays;
import java.util.Objects;

public final class LocalFileHeader {
    public int archiverVersionNumber;
    public int minVersionToExtract;

    public int hostOS;
    public int arjFlags;
    public int method;
    public int fileType;
    public int reserved;
    public int dateTimeModified;
    public long compressedSize;
    public long originalSize;
    public long originalCrc32;
    public int fileSpecPosition;
    public int fileAccessMode;
    public int firstChapter;
    public int lastChapter;
    public int extendedFilePosition;
    public int dateTimeAccessed;
    public int dateTimeCreated;
    public int originalSizeEvenForVolumes;
    public String name;
    public String comment;
    /**
     * equals compares these nested byte arrays by content, while toString prints each inner array
     * by its object identity rather than its bytes.
     */
    public byte[][] extendedHeaders;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        LocalFileHeader other = (LocalFileHeader) obj;
        // The negated OR chain stops at the first differing field. Objects.equals treats two null
        // strings as equal, and Arrays.deepEquals matches the nested byte arrays element by
        // element, so two separately built headers holding identical bytes compare equal.
        return !(archiverVersionNumber != other.archiverVersionNumber ||
                minVersionToExtract != other.minVersionToExtract ||
                hostOS != other.hostOS ||
                arjFlags != other.arjFlags ||
                method != other.method ||
                fileType != other.fileType ||
                reserved != other.reserved ||
                dateTimeModified != other.dateTimeModified ||
                compressedSize != other.compressedSize ||
                originalSize != other.originalSize ||
                originalCrc32 != other.originalCrc32 ||
                fileSpecPosition != other.fileSpecPosition ||
                fileAccessMode != other.fileAccessMode ||
                firstChapter != other.firstChapter ||
                lastChapter != other.lastChapter ||
                extendedFilePosition != other.extendedFilePosition ||
                dateTimeAccessed != other.dateTimeAccessed ||
                dateTimeCreated != other.dateTimeCreated ||
                originalSizeEvenForVolumes != other.originalSizeEvenForVolumes ||
                !Objects.equals(name, other.name) ||
                !Objects.equals(comment, other.comment) ||
                !Arrays.deepEquals(extendedHeaders, other.extendedHeaders));
    }

    @Override
    public String toString() {
        return "LocalFileHeader [" +
                "archiverVersionNumber=" + archiverVersionNumber +
                ", minVersionToExtract=" + minVersionToExtract +
                ", hostOS=" + hostOS +
                ", arjFlags=" + arjFlags +
                ", method=" + method +
                ", fileType=" + fileType +
                ", reserved=" + reserved +
                ", dateTimeModified=" + dateTimeModified +
                ", compressedSize=" + compressedSize +
                ", originalSize=" + originalSize +
                ", originalCrc32=" + originalCrc32 +
                ", fileSpecPosition=" + fileSpecPosition +
                ", fileAccessMode=" + fileAccessMode +
                ", firstChapter=" + firstChapter +
                ", lastChapter=" + lastChapter +
                ", extendedFilePosition=" + extendedFilePosition +
                ", dateTimeAccessed=" + dateTimeAccessed +
                ", dateTimeCreated=" + dateTimeCreated +
                ", originalSizeEvenForVolumes=" + originalSizeEvenForVolumes +
                ", name=" + name +
                ", comment=" + comment +
                ", extendedHeaders=" + Arrays.toString(extendedHeaders) +
                ']';
    }

    @Override
    public int hashCode() {
        // Because only name is hashed, headers that differ elsewhere land in the same bucket, such
        // as two entries both named a.txt with different sizes; a null name hashes to 0.
        return name == null ? 0 : name.hashCode();
    }
}
