/*
 * Backend stand-in, part of BackendServer: draws the captcha picture that `GET code` returns.
 * Stands in for the real server's captcha generator. It draws the digits of a code with a small
 * 3x5 pixel font, enlarged, on a grey-speckled background, and encodes the picture as a
 * grayscale PNG (written here with Deflater and CRC32, so no AWT is needed in tests).
 */
package backend;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Random;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

class CaptchaImage {

    /** Digits 0-9, five rows of three pixels each, top row in the highest bits. */
    private static final int[] FONT = {
            0x7B6F, 0x2C97, 0x73E7, 0x73CF, 0x5BC9, 0x79CF, 0x79EF, 0x7292, 0x7BEF, 0x7BCF};
    private static final int SCALE = 5;
    private static final int CELL = 3 * SCALE + 5;
    private static final int HEIGHT = 5 * SCALE + 10;

    /** A new code of the given number of digits. */
    static String newCode(Random random, int digits) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < digits; i++) {
            sb.append((char) ('0' + random.nextInt(10)));
        }
        return sb.toString();
    }

    /** The code drawn as PNG bytes. */
    static byte[] png(String code, Random random) throws IOException {
        int width = 8 + code.length() * CELL;
        byte[][] pixels = new byte[HEIGHT][width];
        for (int y = 0; y < HEIGHT; y++) {
            for (int x = 0; x < width; x++) {
                pixels[y][x] = (byte) (random.nextInt(8) == 0 ? 150 + random.nextInt(80) : 255);
            }
        }
        for (int i = 0; i < code.length(); i++) {
            int glyph = FONT[code.charAt(i) - '0'];
            int left = 6 + i * CELL + random.nextInt(3);
            int top = 2 + random.nextInt(HEIGHT - 5 * SCALE - 3);
            for (int row = 0; row < 5; row++) {
                for (int col = 0; col < 3; col++) {
                    if ((glyph >> (14 - row * 3 - col) & 1) == 0) {
                        continue;
                    }
                    for (int dy = 0; dy < SCALE; dy++) {
                        for (int dx = 0; dx < SCALE; dx++) {
                            pixels[top + row * SCALE + dy][left + col * SCALE + dx] = (byte) 40;
                        }
                    }
                }
            }
        }
        return encode(pixels, width, HEIGHT);
    }

    /** 8-bit grayscale PNG, no filtering. */
    private static byte[] encode(byte[][] pixels, int width, int height) throws IOException {
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        DeflaterOutputStream deflater = new DeflaterOutputStream(raw);
        for (byte[] row : pixels) {
            deflater.write(0);
            deflater.write(row);
        }
        deflater.close();
        ByteArrayOutputStream header = new ByteArrayOutputStream();
        DataOutputStream h = new DataOutputStream(header);
        h.writeInt(width);
        h.writeInt(height);
        h.write(new byte[]{8, 0, 0, 0, 0});
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
        chunk(out, "IHDR", header.toByteArray());
        chunk(out, "IDAT", raw.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        DataOutputStream d = new DataOutputStream(out);
        byte[] name = type.getBytes("US-ASCII");
        CRC32 crc = new CRC32();
        crc.update(name);
        crc.update(data);
        d.writeInt(data.length);
        d.write(name);
        d.write(data);
        d.writeInt((int) crc.getValue());
    }
}
