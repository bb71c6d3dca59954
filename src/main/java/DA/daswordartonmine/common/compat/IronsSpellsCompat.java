/*
 * Listens to every Forge event and, for events whose class name contains one of the spellbook
 * markers, raises spell damage and spell speed for the casting server player. The player is found
 * by calling a list of no-argument getters by reflection. The player's SAO capability then
 * supplies a flat damage bonus and a speed multiplier. These are written back into the event
 * through getter and setter pairs found by name, with each new number converted to the setter's
 * parameter type. Any getter or setter the event lacks, or that throws, is skipped silently.
 */
package DA.daswordartonmine.common.compat;

import DA.daswordartonmine.common.capability.SaoPlayerCapability;
import DA.daswordartonmine.common.config.SaoConfig;

import java.lang.reflect.Method;
import java.util.Locale;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "daswordartonmine", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class IronsSpellsCompat {

    /**
     * Subscribing to the base Event type means Forge delivers every event on its bus here, so the
     * config check and class-name test come first to leave cheaply.
     */
    @SubscribeEvent
    public static void onAnyForgeEvent(Event event) {
        if (!SaoConfig.ENABLE_IRONS_SPELLBOOKS_COMPAT.get()) {
            return;
        }

        if (!isIronsEvent(event)) {
            return;
        }

        ServerPlayer player = findServerPlayer(event);
        if (player == null) {
            return;
        }

        // If the player has no SAO capability nothing happens. A bonus of zero or less, or a
        // multiplier of 1.0 or less, leaves the event untouched.
        player.getCapability(SaoPlayerCapability.SAO_PLAYER_CAP).ifPresent(data -> {
            float damageBonus = data.getBonusSpellDamage();
            if (damageBonus > 0) {
                addDamageBonus(event, damageBonus);
            }

            double speedMultiplier = data.getSpellSpeedMultiplier();
            if (speedMultiplier > 1.0D) {
                applySpeedBonus(event, speedMultiplier);
            }
        });
    }

    private static boolean isIronsEvent(Event event) {
        // The name is lowercased with Locale.ROOT so the match does not depend on the server's
        // default locale.
        String name = event.getClass().getName().toLowerCase(Locale.ROOT);
        return name.contains("ironsspellbooks")
            || name.contains("irons_spellbooks")
            || name.contains("irons_spells");
    }

    /**
     * Getter names are tried in array order, and the first one whose value resolves to a
     * ServerPlayer wins.
     */
    private static ServerPlayer findServerPlayer(Object event) {
        String[] methods = {
            "getPlayer", "getEntity", "getLivingEntity", "getCaster", "getSpellCaster",
            "getSpellCastingEntity", "getOwner", "getSourceEntity"
        };

        for (String methodName : methods) {
            Object value = callNoArg(event, methodName);
            ServerPlayer player = asServerPlayer(value);
            if (player != null) {
                return player;
            }
        }
        return null;
    }

    /**
     * A null value fails every instanceof test and yields null. A projectile counts through
     * whatever m_19749_ returns, and any other entity through m_6688_.
     */
    private static ServerPlayer asServerPlayer(Object value) {
        if (value instanceof ServerPlayer serverPlayer) {
            return serverPlayer;
        }
        if (value instanceof Projectile projectile && projectile.m_19749_() instanceof ServerPlayer serverPlayer) {
            return serverPlayer;
        }
        if (value instanceof Entity entity && entity.m_6688_() instanceof ServerPlayer serverPlayer) {
            return serverPlayer;
        }
        return null;
    }

    private static void addDamageBonus(Object event, float bonus) {
        // Pairs are tried in order, and the loop stops at the first getter that returns a Number
        // whose setter accepts the new value. For example, a Float 6.0 with a bonus of 2.5 is
        // written back as 8.5f.
        String[][] getterSetters = {
            {"getDamageAmount", "setDamageAmount"},
            {"getOriginalDamage", "setDamageAmount"},
            {"getAmount", "setAmount"},
            {"getDamage", "setDamage"},
            {"getSpellDamage", "setSpellDamage"}
        };

        for (String[] pair : getterSetters) {
            Number current = readNumber(event, pair[0]);
            if (current != null && writeNumber(event, pair[1], current.doubleValue() + bonus, current.getClass())) {
                return;
            }
        }
    }

    private static void applySpeedBonus(Object event, double speedMultiplier) {
        // Times shrink by the inverse of the speed multiplier, floored at 0.2. A multiplier of
        // 1.25 gives 0.8, so an int cast time of 20 becomes 16, while a multiplier of 10 gives
        // 0.1, which is raised to 0.2.
        double timeMultiplier = Math.max(0.2D, 1.0D / speedMultiplier);

        String[][] timeGetterSetters = {
            {"getCastTime", "setCastTime"},
            {"getCastingTime", "setCastingTime"},
            {"getCastDuration", "setCastDuration"},
            {"getChargeTime", "setChargeTime"},
            {"getCooldown", "setCooldown"},
            {"getSpellCooldown", "setSpellCooldown"}
        };

        // Unlike the damage loop, every matching pair is applied, so an event exposing both a cast
        // time and a cooldown has both reduced.
        for (String[] pair : timeGetterSetters) {
            Number current = readNumber(event, pair[0]);
            if (current != null) {
                writeNumber(event, pair[1], Math.max(0.0D, current.doubleValue() * timeMultiplier), current.getClass());
            }
        }

        String[][] speedGetterSetters = {
            {"getSpeed", "setSpeed"},
            {"getVelocity", "setVelocity"},
            {"getProjectileSpeed", "setProjectileSpeed"}
        };

        for (String[] pair : speedGetterSetters) {
            Number current = readNumber(event, pair[0]);
            if (current != null) {
                writeNumber(event, pair[1], current.doubleValue() * speedMultiplier, current.getClass());
            }
        }
    }

    private static Object callNoArg(Object target, String name) {
        try {
            // getMethod only finds public methods, inherited ones included. Any failure, such as a
            // missing method or an exception from the call, is caught below and turned into null.
            Method method = target.getClass().getMethod(name);
            if (method.getParameterCount() != 0) {
                return null;
            }
            method.setAccessible(true);
            return method.invoke(target);
        } catch (Throwable ignored) {
            return null;
        }
    }

    private static Number readNumber(Object target, String getterName) {
        Object value = callNoArg(target, getterName);
        return value instanceof Number number ? number : null;
    }

    private static boolean writeNumber(Object target, String setterName, double value, Class<?> originalNumberClass) {
        // Every public overload with the setter's name and one parameter is tried. A parameter
        // type that convertNumber cannot handle, or an invocation that throws, moves on to the
        // next overload. False is returned when none succeeds.
        for (Method method : target.getClass().getMethods()) {
            if (!method.getName().equals(setterName) || method.getParameterCount() != 1) {
                continue;
            }

            try {
                Class<?> type = method.getParameterTypes()[0];
                Object converted = convertNumber(value, type, originalNumberClass);
                if (converted == null) {
                    continue;
                }
                method.setAccessible(true);
                method.invoke(target, converted);
                return true;
            } catch (Throwable ignored) {
            }
        }

        return false;
    }

    private static Object convertNumber(double value, Class<?> targetType, Class<?> originalNumberClass) {
        if (targetType != Object.class && targetType != Number.class) originalNumberClass = null; // the getter's type only for an untyped setter
        // Float is tested before double, so an untyped setter paired with a Float getter receives
        // a float. Integral types round to the nearest value, so 2.5 becomes 3. Any other
        // parameter type gives null.
        if (targetType == float.class || targetType == Float.class || originalNumberClass == Float.class) {
            return (float) value;
        }
        if (targetType == double.class || targetType == Double.class || originalNumberClass == Double.class) {
            return value;
        }
        if (targetType == int.class || targetType == Integer.class || originalNumberClass == Integer.class) {
            return (int) Math.round(value);
        }
        if (targetType == long.class || targetType == Long.class || originalNumberClass == Long.class) {
            return Math.round(value);
        }
        if (targetType == short.class || targetType == Short.class || originalNumberClass == Short.class) {
            return (short) Math.round(value);
        }
        if (targetType == byte.class || targetType == Byte.class || originalNumberClass == Byte.class) {
            return (byte) Math.round(value);
        }
        return null;
    }
}
