package net.pelranix.webd.entity;

import unnamed.asp;

/**
 * The interface peripheral (metadata 0).
 */
public class TileEntityInterface extends asp {
}
