package net.pelranix.webd;

/**
 * Mutable triple of int block coordinates, used for a screen's origin.
 */
public class Vector3i
{
    public int x, y, z;

    public Vector3i(int x, int y, int z)
    {
        this.x = x;
        this.y = y;
        this.z = z;
    }
}
