/*
 * Renders XraySeatEntity through PlaceholderEntityRenderer under the name "xray_seat", so its
 * texture resolves to textures/entity/xray_seat.png and nothing else is added.
 */
package com.example.examplemod.client.renderer;

import com.example.examplemod.entity.XraySeatEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

public class XraySeatRenderer extends PlaceholderEntityRenderer<XraySeatEntity> {
    public XraySeatRenderer(EntityRendererProvider.Context context) {
        super(context, "xray_seat");
    }
}
