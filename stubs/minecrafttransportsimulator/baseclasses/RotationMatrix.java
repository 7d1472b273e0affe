// Vehicle mod stand-in: an orientation, its matrix made from its angles.
package minecrafttransportsimulator.baseclasses;

public class RotationMatrix {
  public final Point3D angles = new Point3D(0, 0, 0);
  public double[] matrix = {1, 0, 0, 0, 1, 0, 0, 0, 1};

  public void updateToAngles() {
    double cx = Math.cos(Math.toRadians(angles.x));
    double sx = Math.sin(Math.toRadians(angles.x));
    double cy = Math.cos(Math.toRadians(angles.y));
    double sy = Math.sin(Math.toRadians(angles.y));
    double cz = Math.cos(Math.toRadians(angles.z));
    double sz = Math.sin(Math.toRadians(angles.z));
    matrix = new double[] {
        cy * cz + sy * sx * sz, -cy * sz + sy * sx * cz, sy * cx,
        cx * sz, cx * cz, -sx,
        -sy * cz + cy * sx * sz, sy * sz + cy * sx * cz, cy * cx};
  }
}
