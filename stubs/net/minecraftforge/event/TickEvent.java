// Forge stand-in: the tick events, posted at the START and the END of each tick.
package net.minecraftforge.event;

public class TickEvent {
  public enum Phase {
    START,
    END
  }

  public static class ClientTickEvent extends TickEvent {
    public final Phase phase;

    public ClientTickEvent(Phase phase) {
      this.phase = phase;
    }
  }
}
