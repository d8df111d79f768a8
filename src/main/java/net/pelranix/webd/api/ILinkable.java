/*
 * Contract for objects that a linker can bind using a position.
 */
package net.pelranix.webd.api;

import unnamed.uf;

public interface ILinkable {
	public boolean link(uf linker, double x, double y, double z);
	public boolean isLinked();
}
