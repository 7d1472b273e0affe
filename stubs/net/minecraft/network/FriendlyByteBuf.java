// Minecraft stand-in: the packet buffer, handing on to a netty ByteBuf.
package net.minecraft.network;

import io.netty.buffer.ByteBuf;
import java.util.UUID;

public class FriendlyByteBuf {
  private final ByteBuf source;

  public FriendlyByteBuf(ByteBuf source) {
    this.source = source;
  }

  public void writeByte(int value) {
    source.writeByte(value);
  }

  public short readUnsignedByte() {
    return source.readUnsignedByte();
  }

  public void writeDouble(double value) {
    source.writeDouble(value);
  }

  public double readDouble() {
    return source.readDouble();
  }

  public void m_130077_(UUID uuid) {
    source.writeLong(uuid.getMostSignificantBits());
    source.writeLong(uuid.getLeastSignificantBits());
  }

  public UUID m_130259_() {
    return new UUID(source.readLong(), source.readLong());
  }
}
