// Minecraft stand-in: key codes and input types (GLFW values).
package com.mojang.blaze3d.platform;

public final class InputConstants {
  public static final int KEY_T = 84;

  public enum Type {
    KEYSYM
  }
}
