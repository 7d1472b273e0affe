// Vehicle mod stand-in: the client interface, null on a side with no client.
package minecrafttransportsimulator.mcinterface;

public final class InterfaceManager {
  public static Client clientInterface;

  public record Client(IWrapperPlayer getClientPlayer, AWrapperWorld getClientWorld) {
  }
}
