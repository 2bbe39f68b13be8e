/*
 * Static helpers that turn chars into bytes, write an int, and read ints, longs and shorts from
 * byte arrays or a DataInput. Every reader except readShort uses little-endian order, so readShort
 * and readUnsignedShort decode the same two bytes differently.
 */
package app.util.bytes;

import com.dorlenia.common.zip.exception.ZipException;

import java.io.DataInput;
import java.io.IOException;

/**
 * <pre>
 * 描    述：ByteUtils
 * </pre>
 * 包含关于字节、字节数组和字节流的实用方法。
 * <p>
 * Static utility methods pertaining to byte primitives, that interpret bytes as
 * unsigned numbers.
 */
public class ByteUtils {

    /**
     * 将一个类型为 char[] 的数组转换为 byte[] 类型。
     */
    public static byte[] toBytes(char[] a) {
        a.getClass();
        byte b[] = new byte[a.length];
        // The cast keeps only the low 8 bits of each char: both 0x0041 and 0x0141 become 0x41.
        for (int i = 0; i < a.length; i++)
            b[i] = (byte) a[i];
        return b;
    }

    // 以小端序写入 i，后 12 个字节清零
    public static void writeInt(byte[] b, int i, int n) {
        // b needs at least 16 elements. For i = 0x12345678, the first four bytes become 0x78,
        // 0x56, 0x34 and 0x12.
        b[0] = (byte) i;
        b[1] = (byte) (i >> 8);
        b[2] = (byte) (i >> 16);
        b[3] = (byte) (i >> 24);
        b[4] = (byte) 0;
        b[5] = (byte) 0;
        b[6] = (byte) 0;
        b[7] = (byte) 0;
        b[8] = (byte) 0;
        b[9] = (byte) 0;
        b[10] = (byte) 0;
        b[11] = (byte) 0;
        b[12] = (byte) 0;
        b[13] = (byte) 0;
        b[14] = (byte) 0;
        b[15] = (byte) 0;
    }

    // 小端序
    public static int readInt(byte b[], int off) {
        // Masking with 0xFF stops sign extension. Bytes 0x78 0x56 0x34 0x12 give 0x12345678, and a
        // last byte of 0x80 or more gives a negative int.
        return ((b[off] & 0xFF) | ((b[off + 1] & 0xFF) << 8) |
                ((b[off + 2] & 0xFF) << 16) |
                ((b[off + 3] & 0xFF) << 24));
    }

    /**
     * Overwrites the first four bytes of tmp, then decodes them like readInt. Any IOException,
     * including running out of input, is rethrown wrapped in a ZipException.
     */
    public static int readIntFrom(DataInput in, byte tmp[]) throws ZipException {
        try {
            in.readFully(tmp, 0, 4);
        } catch (IOException e) {
            throw new ZipException(e);
        }
        return ((tmp[0] & 0xFF) | ((tmp[1] & 0xFF) << 8) |
                ((tmp[2] & 0xFF) << 16) |
                ((tmp[3] & 0xFF) << 24));
    }

    public static long readLong(byte b[], int off) {
        long l = 0;
        l |= (0xFF & b[off + 7]);
        l <<= 8;
        l |= (0xFF & b[off + 6]);
        l <<= 8;
        l |= (0xFF & b[off + 5]);
        l <<= 8;
        l |= (0xFF & b[off + 4]);
        l <<= 8;
        l |= (0xFF & b[off + 3]);
        l <<= 8;
        l |= (0xFF & b[off + 2]);
        l <<= 8;
        l |= (0xFF & b[off + 1]);
        l <<= 8;
        l |= (0xFF & b[off]);
        return l;
    }

    // 大端序
    public final static short readShort(byte[] temp, int off) {
        short s = 0;
        // Bytes 0x12 0x34 give 0x1234, and a first byte of 0x80 or more gives a negative short.
        s |= 0xFF & temp[off];
        s <<= 8;
        s |= 0xFF & temp[off + 1];
        return s;
    }

    public static int readUnsignedShort(byte b[], int off) {
        // Bytes 0x34 0x12 give 0x1234 = 4660, always within 0 to 65535, while readShort would give
        // 0x3412 for the same bytes.
        return ((b[off] & 0xFF) | ((b[off + 1] & 0xFF) << 8));
    }
}
