/*
 * One-box model of the MinePad, 16 by 9 by 1 units from its origin, drawn at the scale the
 * renderer passes.
 */
package net.pelranix.webd.client.models;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;

/**
 * Placeholder model of the MinePad: one flat box.
 */
public class ModelMinePad extends ModelBase
{
    private final ModelRenderer pad;

    public ModelMinePad()
    {
        pad = new ModelRenderer(this, 0, 0);
        pad.func_78789_a(0, 0, 0, 16, 9, 1); // addBox
    }

    @Override
    public void func_78088_a(Entity entity, float f, float f1, float f2, float f3, float f4, float scale)
    {
        // The entity and angle arguments are ignored; only the scale matters.
        pad.func_78785_a(scale);
    }
}
