// Forge stand-in: the order in which event handlers run.
package net.minecraftforge.eventbus.api;

public enum EventPriority {
  HIGHEST,
  NORMAL
}
