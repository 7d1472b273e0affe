// Vehicle mod stand-in: the client interface, null on a side with no client.
package minecrafttransportsimulator.mcinterface;

public final class InterfaceManager {
  public static Client clientInterface;

  public static class Client {
    private final IWrapperPlayer player;
    private final AWrapperWorld world;

    public Client(IWrapperPlayer player, AWrapperWorld world) {
      this.player = player;
      this.world = world;
    }

    public IWrapperPlayer getClientPlayer() {
      return player;
    }

    public AWrapperWorld getClientWorld() {
      return world;
    }
  }
}
