// Stand-in for the game's PacketByteBuf (class_2540): the floats the mod writes and reads, in order.
package net.minecraft;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;

public class class_2540 {
    private final ByteArrayOutputStream written = new ByteArrayOutputStream();
    private int readIndex;

    public class_2540 writeFloat(float value) {
        written.writeBytes(ByteBuffer.allocate(4).putFloat(value).array());
        return this;
    }

    public float readFloat() {
        float value = ByteBuffer.wrap(written.toByteArray(), readIndex, 4).getFloat();
        readIndex += 4;
        return value;
    }
}
