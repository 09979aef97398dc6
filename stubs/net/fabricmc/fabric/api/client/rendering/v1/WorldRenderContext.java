// Stand-in for Fabric API's world-render context: what a frame hands to its listeners.
package net.fabricmc.fabric.api.client.rendering.v1;

import net.minecraft.class_4184;
import net.minecraft.class_4587;
import net.minecraft.class_4597;

public record WorldRenderContext(class_4184 camera, class_4587 matrixStack, class_4597 consumers) {
}
