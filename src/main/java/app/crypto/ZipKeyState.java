/*
 * Holds the three keys of the traditional PKZIP stream cipher: initKeys seeds them from a
 * password, updateKeys mixes each byte in through CRC-32 and a multiply step, and nextKeyByte
 * derives the keystream byte from keys[2]; initKeys must run first.
 */
package app.crypto;

public class ZipKeyState {

    public final int[] keys = new int[3];

    public static final int[] CRC_TABLE = new int[256];

    static {
        // Reflected CRC-32 table for polynomial 0xedb88320, filled once at class load.
        for (int i = 0; i < 256; i++) {
            int r = i;
            for (int j = 0; j < 8; j++) {
                if ((r & 1) == 1) {
                    r = (r >>> 1) ^ 0xedb88320;
                } else {
                    r = r >>> 1;
                }
            }
            CRC_TABLE[i] = r;
        }
    }

    public final int updateCrc(int crc, byte byteValue) {
        // Masking drops byteValue's sign extension, keeping the index in 0..255.
        int cindex = (crc ^ byteValue) & 0xff;
        int value = CRC_TABLE[cindex];
        crc = (crc >>> 8) ^ value;
        return crc;
    }

    public byte nextKeyByte() {
        int tmpVal = keys[2] | 2;
        return (byte) ((tmpVal * (tmpVal ^ 1)) >>> 8);
    }

    public void initKeys(char[] password) {

        keys[0] = 0x12345678;
        keys[1] = 0x23456789;
        keys[2] = 0x34567890;

        for (int i = 0; i < password.length; i++) {
            // Only each char's low 8 bits count.
            updateKeys((byte) (password[i] & 0xff));
        }
    }

    public void updateKeys(byte byteValue) {
        int counter = 0;
        keys[0] = updateCrc(keys[0], byteValue);
        keys[1] = keys[1] + (keys[0] & 0xff);
        keys[1] = keys[1] * 134775813 + 1;
        counter = keys[1] >> 24;
        keys[2] = updateCrc(keys[2], (byte) counter);
    }
}
