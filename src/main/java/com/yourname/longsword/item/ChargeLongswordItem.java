/*
 * A sword that is charged by holding use and strikes once it is released. While the player holds
 * it, the server counts charge time, sets a fully-charged NBT flag after 10 ticks, and reapplies a
 * speed modifier based on the Brave level. On release, a full charge runs a cone-shaped area
 * attack on the server and only a swing on the client. The attack may also bounce the player off a
 * block (Bouncy), apply an effect (Weighty Sword), cost durability and push the player back.
 * inventoryTick clears the flag and the modifier when the stack is not being used, so neither
 * stays after an interrupted charge.
 */
package com.yourname.longsword.item;

import com.yourname.longsword.enchantment.ModEnchantments;

import java.util.Comparator;
import java.util.List;
import java.util.UUID;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public class ChargeLongswordItem extends SwordItem {
    /**
     * Hold time needed for a charged attack. It is public so other code can read the same
     * threshold.
     */
    public static final int FULL_CHARGE_TICKS = 10;

    private static final float MAX_DAMAGE_MULTIPLIER = 2.5F;
    private static final double MAX_ATTACK_RANGE = 4.5D;
    private static final double ATTACK_WIDTH = 1.25D;
    private static final double ATTACK_HEIGHT = 0.75D;
    /**
     * Minimum dot product between the look direction and the direction to the target. 0.35 allows
     * targets up to about 69.5 degrees off the look axis.
     */
    private static final double ATTACK_CONE_DOT = 0.35D;
    private static final float BRAVE_CHARGE_SPEED_BONUS_PER_LEVEL = 0.10F;
    private static final double BOUNCY_KNOCKBACK_STRENGTH = 1.15D;
    /**
     * The fixed UUID lets the same modifier be found and removed across ticks and on release.
     */
    private static final UUID CHARGE_SLOWDOWN_MODIFIER_ID = UUID.fromString("79a3f4c7-0b83-4c7f-bb66-8b35d0184f61");
    private static final String NBT_FULLY_CHARGED = "vanillaplusweaponsFullyCharged";
    /**
     * This key is read and cleared, but markFullyCharged never writes it.
     */
    private static final String NBT_FULLY_CHARGED_LEGACY = "longswordmodFullyCharged";

    public ChargeLongswordItem(Tier toolMaterial, int attackDamage, float attackSpeed, Item.Properties settings) {
        super(toolMaterial, attackDamage, attackSpeed, settings);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level world, Player user, InteractionHand hand) {
        ItemStack stack = user.m_21120_(hand);

        // While the item is on cooldown, use is refused and no charge starts.
        if (user.m_36335_().m_41519_(this)) {
            return InteractionResultHolder.m_19100_(stack);
        }

        // Clears any flag left from an earlier charge, so each use starts uncharged.
        clearFullyCharged(stack);
        user.m_6672_(hand);
        return InteractionResultHolder.m_19096_(stack);
    }

    @Override
    public void m_5551_(ItemStack stack, Level world, LivingEntity user, int remainingUseTicks) {
        if (!(user instanceof Player player)) {
            return;
        }

        // Removed before the charge check, so even an uncharged release drops the speed modifier.
        removeChargeSlowdown(player);

        // Use duration is 72000, so the ticks held are 72000 minus the ticks remaining. For
        // example, 71990 remaining gives 10, which meets FULL_CHARGE_TICKS.
        int chargeTime = m_8105_(stack) - remainingUseTicks;
        // The stored flag is also accepted, because it is set only on the server.
        boolean fullyCharged = isFullyCharged(stack) || chargeTime >= FULL_CHARGE_TICKS;
        clearFullyCharged(stack);

        if (!fullyCharged) {
            return;
        }

        // Damage and durability are handled only on the server. The client side only swings the
        // hand to show the strike.
        if (!world.f_46443_) {
            InteractionHand usedHand = resolveUsedHand(player, stack);
            player.m_21011_(usedHand, true);
            performChargedAttack(world, player, stack, usedHand, 1.0F);
        } else {
            player.m_6674_(resolveUsedHand(player, stack));
        }
    }

    @Override
    public int m_8105_(ItemStack stack) {
        // A very long duration means the charge never ends by itself; it lasts until the player
        // releases.
        return 72000;
    }

    @Override
    public UseAnim m_6164_(ItemStack stack) {
        return UseAnim.SPEAR;
    }

    @Override
    public void m_5929_(Level world, LivingEntity user, ItemStack stack, int remainingUseTicks) {
        super.m_5929_(world, user, stack, remainingUseTicks);

        if (world.f_46443_ || !(user instanceof Player player)) {
            return;
        }

        // Same held-time formula as on release. The flag is set at 10 ticks and stays set.
        int chargeTime = m_8105_(stack) - remainingUseTicks;
        if (chargeTime >= FULL_CHARGE_TICKS) {
            markFullyCharged(stack);
        }

        int braveLevel = EnchantmentHelper.m_44843_(ModEnchantments.BRAVE.get(), stack);
        // Runs on every tick of use, so the modifier follows any change to the Brave level.
        applyChargeSlowdown(player, braveLevel);
    }

    @Override
    public void m_6883_(ItemStack stack, Level world, Entity entity, int slot, boolean selected) {
        super.m_6883_(stack, world, entity, slot, selected);

        if (world.f_46443_ || !(entity instanceof Player player)) {
            return;
        }

        // Checks identity, not equality: only the exact stack now in use keeps its charge state.
        if (player.m_6117_() && player.m_21211_() == stack) {
            return;
        }

        clearFullyCharged(stack);
        removeChargeSlowdown(player);
    }

    private void performChargedAttack(Level world, Player player, ItemStack stack, InteractionHand hand, float chargeRatio) {
        // The caller always passes 1.0. Any lower ratio does nothing.
        if (chargeRatio < 1.0F) {
            return;
        }

        Vec3 eyePos = player.m_146892_();
        Vec3 lookDir = player.m_20252_(1.0F).m_82541_();
        // The player's box is stretched 4.5 blocks along the look vector and then widened by 1.25
        // horizontally and 0.75 vertically. This gives a rough first selection, which
        // isInAttackArc then narrows.
        AABB attackBox = player.m_20191_().m_82369_(lookDir.m_82490_(MAX_ATTACK_RANGE)).m_82377_(ATTACK_WIDTH, ATTACK_HEIGHT, ATTACK_WIDTH);

        List<LivingEntity> targets = world.m_6443_(
            LivingEntity.class,
            attackBox,
            candidate -> candidate != player
                && candidate.m_6084_()
                && !candidate.m_20147_()
                && !player.m_7307_(candidate)
        );
        // Sorted nearest first, so closer targets are hit first.
        targets.sort(Comparator.comparingDouble(player::m_20280_));

        float damage = getChargedAttackDamage(player);
        int weightySwordLevel = EnchantmentHelper.m_44843_(ModEnchantments.WEIGHTY_SWORD.get(), stack);
        boolean hitAny = false;

        for (LivingEntity target : targets) {
            if (!isInAttackArc(player, eyePos, lookDir, target, MAX_ATTACK_RANGE)) {
                continue;
            }

            // A target that refuses the damage is skipped: it gets no sound, knockback or effect,
            // and it does not count toward hitAny.
            if (!target.m_6469_(player.m_269291_().m_269075_(player), damage)) {
                continue;
            }

            hitAny = true;
            playChargedHitSound(world, target);
            // The knockback direction comes from the player's yaw. For example, yaw 0 gives (0,
            // -1) and yaw 90 gives (1, 0).
            target.m_147240_(
                1.2D,
                Math.sin(player.m_146908_() * Math.PI / 180.0D),
                -Math.cos(player.m_146908_() * Math.PI / 180.0D)
            );

            if (weightySwordLevel > 0) {
                target.m_147207_(new MobEffectInstance(MobEffects.f_19597_, 50, 0), player);
            }
        }

        boolean bouncedOffBlock = tryBounceOffBlock(world, player, stack, eyePos, lookDir);
        // Only a hit or a bounce costs durability and triggers the follow-up. A swing that hits
        // nothing is free.
        if (!hitAny && !bouncedOffBlock) {
            return;
        }

        stack.m_41622_(1, player, entity -> entity.m_21166_(hand == InteractionHand.OFF_HAND ? EquipmentSlot.OFFHAND : EquipmentSlot.MAINHAND));

        for (int i = 0; i < 7; i++) {
            player.m_36346_();
        }

        // Bounce and slide-back exclude each other; when a bounce happened, the slide-back is
        // skipped.
        if (bouncedOffBlock) {
            player.f_19789_ = 0.0F;
        } else {
            applySelfSlideBack(player, lookDir);
        }
    }

    private float getChargedAttackDamage(Player player) {
        double base = player.m_21133_(Attributes.f_22281_);
        // The current attack-damage attribute times 2.5. For example, 7 gives 17.5.
        return (float) (base * MAX_DAMAGE_MULTIPLIER);
    }

    private boolean isInAttackArc(Player player, Vec3 eyePos, Vec3 lookDir, LivingEntity target, double range) {
        Vec3 center = target.m_20191_().m_82399_();
        Vec3 toTarget = center.m_82546_(eyePos);
        // Distance is measured from the eyes to the center of the target's box, so a large mob can
        // pass the box check and still be out of range.
        if (toTarget.m_82553_() > range) {
            return false;
        }

        // toTarget is normalized so that the dot product is the cosine of the angle off the look
        // direction.
        if (lookDir.m_82526_(toTarget.m_82541_()) < ATTACK_CONE_DOT) {
            return false;
        }

        // The line-of-sight check runs last, after the cheaper distance and angle tests.
        return player.m_142582_(target);
    }

    private void applySelfSlideBack(Player player, Vec3 lookDir) {
        Vec3 flat = new Vec3(lookDir.f_82479_, 0.0D, lookDir.f_82481_);
        // Looking straight up or down leaves no horizontal direction, so no push is applied.
        if (flat.m_82556_() < 1.0E-6D) {
            return;
        }

        // A push of 0.25 opposite the horizontal look direction. Velocity changes are flagged so
        // they are sent to the client.
        Vec3 back = flat.m_82541_().m_82490_(-0.25D);
        player.m_5997_(back.f_82479_, 0.0D, back.f_82481_);
        player.f_19864_ = true;
    }

    private boolean tryBounceOffBlock(Level world, Player player, ItemStack stack, Vec3 eyePos, Vec3 lookDir) {
        if (EnchantmentHelper.m_44843_(ModEnchantments.BOUNCY.get(), stack) <= 0) {
            return false;
        }

        // The ray covers the same 4.5-block range as the attack, stops at block colliders and
        // ignores fluids.
        Vec3 rayEnd = eyePos.m_82549_(lookDir.m_82490_(MAX_ATTACK_RANGE));
        BlockHitResult hitResult = world.m_45547_(new ClipContext(eyePos, rayEnd, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, player));

        if (hitResult.m_6662_() != HitResult.Type.BLOCK) {
            return false;
        }

        // Unlike the slide-back, this keeps the vertical part, so looking down at a block pushes
        // the player upward.
        Vec3 bounce = lookDir.m_82541_().m_82490_(-BOUNCY_KNOCKBACK_STRENGTH);
        player.m_5997_(bounce.f_82479_, bounce.f_82480_, bounce.f_82481_);
        player.f_19864_ = true;
        world.m_5594_(null, hitResult.m_82425_(), SoundEvents.f_12390_, SoundSource.PLAYERS, 0.9F, 1.15F);
        return true;
    }

    private InteractionHand resolveUsedHand(Player player, ItemStack stack) {
        if (player.m_21205_() == stack) {
            return InteractionHand.MAIN_HAND;
        }

        if (player.m_21206_() == stack) {
            return InteractionHand.OFF_HAND;
        }

        // Falls back to the main hand if the stack is in neither hand.
        return InteractionHand.MAIN_HAND;
    }

    private boolean isFullyCharged(ItemStack stack) {
        if (stack.m_41783_() == null) {
            return false;
        }

        return stack.m_41783_().m_128471_(NBT_FULLY_CHARGED) || stack.m_41783_().m_128471_(NBT_FULLY_CHARGED_LEGACY);
    }

    private void markFullyCharged(ItemStack stack) {
        stack.m_41784_().m_128379_(NBT_FULLY_CHARGED, true);
    }

    private void clearFullyCharged(ItemStack stack) {
        if (stack.m_41783_() == null) {
            return;
        }

        stack.m_41783_().m_128473_(NBT_FULLY_CHARGED);
        stack.m_41783_().m_128473_(NBT_FULLY_CHARGED_LEGACY);
    }

    private void applyChargeSlowdown(Player player, int braveLevel) {
        AttributeInstance attr = player.m_21051_(Attributes.f_22279_);
        if (attr == null) {
            return;
        }

        // The level is capped at 3. For example, Brave 5 gives 0.10 × 3 = 0.30. Brave 0 gives no
        // modifier.
        float bonus = BRAVE_CHARGE_SPEED_BONUS_PER_LEVEL * Math.min(3, braveLevel);

        // The old modifier is removed first, so only one copy exists under the fixed UUID when it
        // is added again.
        if (attr.m_22111_(CHARGE_SLOWDOWN_MODIFIER_ID) != null) {
            attr.m_22120_(CHARGE_SLOWDOWN_MODIFIER_ID);
        }

        if (bonus <= 0.0F) {
            return;
        }

        attr.m_22118_(new AttributeModifier(CHARGE_SLOWDOWN_MODIFIER_ID, "charge_speed", bonus, AttributeModifier.Operation.MULTIPLY_TOTAL));
    }

    private void removeChargeSlowdown(Player player) {
        AttributeInstance attr = player.m_21051_(Attributes.f_22279_);
        if (attr == null) {
            return;
        }

        if (attr.m_22111_(CHARGE_SLOWDOWN_MODIFIER_ID) != null) {
            attr.m_22120_(CHARGE_SLOWDOWN_MODIFIER_ID);
        }
    }

    private void playChargedHitSound(Level world, LivingEntity target) {
        world.m_6263_(null, target.m_20185_(), target.m_20227_(0.5D), target.m_20189_(), SoundEvents.f_11668_, SoundSource.BLOCKS, 1.0F, 1.5F);
    }
}
