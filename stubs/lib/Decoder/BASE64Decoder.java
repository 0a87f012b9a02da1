/*
 * Stand-in for the outside Decoder library's BASE64Decoder, which no registry serves.
 * It hands on to java.util.Base64.
 */
package Decoder;

import java.io.IOException;
import java.util.Base64;

public class BASE64Decoder {

    /**
     * Decodes Base64 text, line breaks allowed; any other bad input throws IOException.
     */
    public byte[] decodeBuffer(String text) throws IOException {
        try {
            return Base64.getDecoder().decode(text.replaceAll("\\s", ""));
        } catch (IllegalArgumentException e) {
            throw new IOException(e);
        }
    }
}
