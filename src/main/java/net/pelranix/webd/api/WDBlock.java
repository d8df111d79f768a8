/*
 * Names the WebDisplay fields that hold the mod's blocks, for WDAPI.getBlock.
 */
package net.pelranix.webd.api;

public enum WDBlock {
	BLOCK_SCREEN("blockScreen"),
	BLOCK_KEYBOARD("blockKeyboard"),
	BLOCK_PERIPHERALS("blockPeripheral");
	
	private String fieldName;
	
	WDBlock(String fn) {
		fieldName = fn;
	}
	
	public String getFieldName() { return fieldName; }
}
