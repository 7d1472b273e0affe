/*
 * Builds the COMMON config spec with one bounded double, maxAlignSpeed, under the "vehicle_align"
 * section. The static block assigns both final fields when the class loads.
 */
package com.zalbera.ivvehiclealign.config;

import net.minecraftforge.common.ForgeConfigSpec;

public final class IVVehicleAlignConfig {
  public static final ForgeConfigSpec COMMON_SPEC;
  public static final ForgeConfigSpec.DoubleValue MAX_ALIGN_SPEED;

  static {
    ForgeConfigSpec.Builder builder = new ForgeConfigSpec.Builder();
    builder.comment("IV Vehicle Align configuration").push("vehicle_align");

    // The default is 1.2, and defineInRange corrects loaded values that fall outside 0.1 to 5.0.
    MAX_ALIGN_SPEED = builder
        .comment("Maximum vehicle speed at which alignment is allowed.",
            "Affected by the mtsconfig.json of the Immersive Vehicle.",
            "Range: 0.1 - 5.0 (IV vehicle velocity units)")
        .defineInRange("maxAlignSpeed", 1.2D, 0.1D, 5.0D);

    // pop closes the section opened by push, and build must follow it so that the spec contains
    // that section.
    builder.pop();
    COMMON_SPEC = builder.build();
  }

  private IVVehicleAlignConfig() {
  }
}
