/*
 * Names the WebDisplay fields holding the mod's items, read by WDAPI.getItem.
 */
package net.pelranix.webd.api;

/**
 * Items
 */
public enum WDItem {
	ITEM_LINKER("itemLinker"),
	ITEM_STONE_KEY("itemKey");
	
	private String fieldName;
	
	WDItem(String fn) {
		fieldName = fn;
	}
	
	public String getFieldName() { return fieldName; }
}
