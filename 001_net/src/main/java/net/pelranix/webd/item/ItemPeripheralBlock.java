/*
 * Item for a block with two variants: d appends names[stack.k()], "interface" or "rcontroller", to
 * a(). a(dmg) returns its input unchanged.
 */
package net.pelranix.webd.item;

import unnamed.ye;
import unnamed.zh;

public class ItemPeripheralBlock extends zh {

    public static final String[] names = new String[]{"interface", "rcontroller"};

    public ItemPeripheralBlock(int id) {
        super(id);

        a(true);
    }

    @Override
    public int a(int dmg) {
        return dmg;
    }

    @Override
    public String d(ye stack) {
        // k() must be 0 or 1; any other value is past the end of names and throws
        // ArrayIndexOutOfBoundsException.
        return a() + "." + names[stack.k()];
    }

}
