// Minecraft stand-in: a level, on the client side or the server side.
package net.minecraft.world.level;

public class Level {
  private final boolean clientSide;

  public Level(boolean clientSide) {
    this.clientSide = clientSide;
  }

  public boolean m_5776_() {
    return clientSide;
  }
}
