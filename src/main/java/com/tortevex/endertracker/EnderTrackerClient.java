/*
 * Draws predicted flight paths after each world render: a preview for a projectile item the local
 * player holds, and a path for every entity of the three tracked classes. Both routes pass
 * ProjectileSimulator results to TrajectoryRenderer and reread the EnderTrackerConfig singleton on
 * every callback, so applied settings show on the next frame. Entities are split into own and
 * rival by owner, which chooses the color set and landing flag.
 */
package com.tortevex.endertracker;

import com.tortevex.endertracker.config.EnderTrackerConfig;
import com.tortevex.endertracker.render.TrajectoryRenderer;
import com.tortevex.endertracker.util.ProjectileSimulator;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderContext;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderEvents;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1667;
import net.minecraft.class_1676;
import net.minecraft.class_1684;
import net.minecraft.class_1686;
import net.minecraft.class_1744;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_3532;
import net.minecraft.class_4537;
import net.minecraft.class_746;

@Environment(EnvType.CLIENT)
public class EnderTrackerClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        // WorldRenderEvents.LAST runs this callback at the end of every world render, so all the
        // work below repeats each frame.
        WorldRenderEvents.LAST.register(context -> {
            class_310 client = class_310.method_1551();
            class_746 localPlayer = client.field_1724;

            // If either is null the frame is skipped, since both the preview and the entity loop
            // dereference them.
            if (localPlayer == null || client.field_1687 == null)
                return;

            var config = EnderTrackerConfig.getInstance();
            if (!config.enabled)
                return;

            if (config.showOwnTrajectory) {
                renderPreview(context, localPlayer, config);
            }

            // The loop runs when either side is on because ownership is only known per entity;
            // renderTracking then drops entities whose side is switched off.
            if (config.showOwnTrajectory || config.showRivalTrajectory) {
                for (class_1297 entity : client.field_1687.method_18112()) {
                    if (entity instanceof class_1684
                            || entity instanceof class_1667
                            || entity instanceof class_1686) {
                        renderTracking(context, localPlayer, entity, config);
                    }
                }
            }
        });
    }

    private void renderPreview(WorldRenderContext context,
            class_1657 player, EnderTrackerConfig config) {
        class_1799 stack = player.method_6047();
        // The method_6047 stack is used when it is a projectile; otherwise method_6079 is tried,
        // and if that fails as well nothing is drawn.
        if (stack.method_7960() || !isProjectile(stack)) {
            stack = player.method_6079();
        }

        if (stack.method_7960() || !isProjectile(stack))
            return;

        double gravity = 0.03;
        double speed = 1.5;
        int color = config.pearlColor;

        // The exact item match is tested before the class_1744 and class_4537 item types, so it
        // wins if a stack fits more than one. Example: a class_1744 item gives gravity 0.05, speed
        // 3.0 and arrowColor.
        if (stack.method_31574(class_1802.field_8634)) {
            gravity = 0.03;
            speed = 1.5;
            color = config.pearlColor;
        } else if (stack.method_7909() instanceof class_1744) {
            gravity = 0.05;
            speed = 3.0;
            color = config.arrowColor;
        } else if (stack.method_7909() instanceof class_4537) {
            gravity = 0.05;
            speed = 0.5;
            color = config.potionColor;
        } else {
            return;
        }

        float yaw = player.method_36454();
        float pitch = player.method_36455();
        // Yaw and pitch are multiplied by 0.017453292 (pi/180), turning degrees into radians
        // before the class_3532 calls build a direction from the player's rotation.
        float velX = -class_3532.method_15374(yaw * 0.017453292F) * class_3532.method_15362(pitch * 0.017453292F);
        float velY = -class_3532.method_15374(pitch * 0.017453292F);
        float velZ = class_3532.method_15362(yaw * 0.017453292F) * class_3532.method_15362(pitch * 0.017453292F);

        class_243 velocity = new class_243(velX, velY, velZ).method_1029().method_1021(speed);

        // The y part of method_18798 is replaced by 0 whenever method_24828 is true; x and z are
        // always passed to method_1031.
        velocity = velocity.method_1031(
                player.method_18798().field_1352,
                player.method_24828() ? 0 : player.method_18798().field_1351,
                player.method_18798().field_1350);

        // Only gravity, velocity and color vary by item; 0.99 and 200 are the same for every type,
        // and the result is drawn with the own landing-point flag.
        var result = ProjectileSimulator.simulate(
                player.method_37908(),
                player.method_33571(),
                velocity,
                gravity,
                0.99,
                200,
                player);

        TrajectoryRenderer.render(context, result, color, config.showOwnLandingPoint);
    }

    private void renderTracking(WorldRenderContext context,
            class_1657 player, class_1297 entity, EnderTrackerConfig config) {
        boolean isMine = false;
        // Ownership holds only when the entity is a class_1676 whose method_24921 returns this
        // exact player object; any other entity, or one with a different or null owner, counts as
        // a rival.
        if (entity instanceof class_1676 proj) {
            if (proj.method_24921() == player) {
                isMine = true;
            }
        }

        if (isMine && !config.showOwnTrajectory)
            return;
        if (!isMine && !config.showRivalTrajectory)
            return;

        int color = getEntityColor(entity, config, isMine);
        boolean showLanding = isMine ? config.showOwnLandingPoint : config.showRivalLandingPoint;

        // simulateEntity can return null; then this entity gets no path and the loop moves on.
        var result = ProjectileSimulator.simulateEntity(entity, 200);

        if (result != null) {
            TrajectoryRenderer.render(context, result, color, showLanding);
        }
    }

    /**
     * Picks the owner's color set first, then the entity class; an entity outside the three
     * classes gets 0xFFFFFFFF.
     */
    private int getEntityColor(class_1297 entity, EnderTrackerConfig config,
            boolean isMine) {
        if (isMine) {
            if (entity instanceof class_1684)
                return config.pearlColor;
            if (entity instanceof class_1667)
                return config.arrowColor;
            if (entity instanceof class_1686)
                return config.potionColor;
        } else {
            if (entity instanceof class_1684)
                return config.rivalPearlColor;
            if (entity instanceof class_1667)
                return config.rivalArrowColor;
            if (entity instanceof class_1686)
                return config.rivalPotionColor;
        }
        return 0xFFFFFFFF;
    }

    /**
     * Uses the same three tests as renderPreview's branches, so any stack that passes here gets
     * gravity, speed and color there.
     */
    private boolean isProjectile(class_1799 stack) {
        return stack.method_31574(class_1802.field_8634) || stack.method_7909() instanceof class_1744
                || stack.method_7909() instanceof class_4537;
    }
}
