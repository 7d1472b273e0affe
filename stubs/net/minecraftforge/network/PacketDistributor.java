// Forge stand-in: who a packet from the server goes to.
package net.minecraftforge.network;

public enum PacketDistributor {
  ALL;

  public PacketDistributor noArg() {
    return this;
  }
}
