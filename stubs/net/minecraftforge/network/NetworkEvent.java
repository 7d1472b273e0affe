// Forge stand-in: what a packet handler is given, with the sending player on the server.
package net.minecraftforge.network;

import net.minecraft.server.level.ServerPlayer;

public class NetworkEvent {
  public record Context(ServerPlayer getSender) {
    public void enqueueWork(Runnable work) {
      work.run();
    }

    public void setPacketHandled(boolean packetHandled) {
    }
  }
}
