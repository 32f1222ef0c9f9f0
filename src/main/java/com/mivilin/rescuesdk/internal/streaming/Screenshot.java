/*
 * Holds one captured frame as an int array of pixels plus its width, height and rotation, and
 * rejects bad input at construction. The int constructor validates the array and keeps that same
 * array, while the byte constructor checks for at least four bytes per pixel and then unpacks
 * little-endian rows into a new int array with parseByteArray. Validation runs before any field is
 * assigned, so a failed check throws IllegalArgumentException and yields no object; rotation is
 * stored without any check.
 */
package com.mivilin.rescuesdk.internal.streaming;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.IntBuffer;
import java.util.Locale;

public class Screenshot {

    public final int width;
    public final int height;
    public final int[] frame;
    public final int rotation;

    static final String INVALID_DIMENSIONS = "Invalid dimension: %dx%d.";
    static final String NULL_FRAME = "Frame must not be null.";
    static final String INVALID_FRAME_SIZE = "Invalid frame size: %d bytes for dimension %dx%d.";

    public Screenshot(int width, int height, int[] frame, int rotation) {
        validateDimensions(width, height);
        validateFrame(width, height, frame);

        this.width = width;
        this.height = height;
        this.frame = frame;
        this.rotation = rotation;
    }

    public Screenshot(int width, int height, byte[] frame, int rotation) {
        validateDimensions(width, height);
        validateFrame(width, height, frame);

        this.width = width;
        this.height = height;
        this.frame = parseByteArray(width, height, frame);
        this.rotation = rotation;
    }

    private void validateDimensions(int width, int height) {
        if (width < 1 || height < 1) {
            String message = String.format(Locale.US, INVALID_DIMENSIONS, width, height);
            throw new IllegalArgumentException(message);
        }
    }

    private void validateFrame(int width, int height, int[] frame) {
        if (frame == null) {
            throw new IllegalArgumentException(NULL_FRAME);
        } else if (frame.length < width * height) {
            // Reports the size in bytes, four per int, so the messages from both constructors use
            // the same unit.
            String message = String.format(Locale.US, INVALID_FRAME_SIZE, frame.length * Integer.BYTES, width, height);
            throw new IllegalArgumentException(message);
        }
    }

    private void validateFrame(int width, int height, byte[] frame) {
        if (frame == null) {
            throw new IllegalArgumentException(NULL_FRAME);
        } else if (frame.length < width * height * Integer.BYTES) {
            String message = String.format(Locale.US, INVALID_FRAME_SIZE, frame.length, width, height);
            throw new IllegalArgumentException(message);
        }
    }

    private int[] parseByteArray(int width, int height, byte[] frame) {
        // Copies each row of little-endian pixels and skips the padding at the end of the row
        int[] result = new int[frame.length / Integer.BYTES];
        IntBuffer input = ByteBuffer.wrap(frame).order(ByteOrder.LITTLE_ENDIAN).asIntBuffer();
        // Ints per row minus visible pixels; for example width 100, height 2 and 880 bytes give
        // 220 ints, 110 per row and a stride of 10 skipped ints.
        int stride = frame.length / Integer.BYTES / height - width;
        // Rows are packed tightly in the result at offset h * width, so any ints past width *
        // height stay zero.
        for (int h = 0, offset = 0; h < height; ++h, offset += width) {
            input.get(result, offset, width);
            ((Buffer) input).position(input.position() + stride);
        }
        return result;
    }
}
