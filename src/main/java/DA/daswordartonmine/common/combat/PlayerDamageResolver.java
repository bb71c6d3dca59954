/*
 * Works out which server player, if any, is behind a damage source, and tests whether a damage
 * source looks like magic. resolve tries the m_7639_ entity, then the m_7640_ entity, through
 * resolveEntity. That method follows projectile owners and reflectively found owner accessors. The
 * accessors found for each entity class are cached in two shared concurrent maps, so the lookups
 * by name run once per class. isMagicLike matches text markers against the message id and the
 * entity class names.
 */
package DA.daswordartonmine.common.combat;

import java.lang.reflect.Method;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.Projectile;

public final class PlayerDamageResolver {
    /**
     * Names are tried in this order, and the first one declared with a usable return type wins for
     * a class, so this order sets the priority.
     */
    private static final String[] OWNER_METHOD_NAMES = {
            "getOwner",
            "getShooter",
            "getCaster",
            "getThrower",
            "getSummoner",
            "getCreator",
            "getOwnerEntity",
            "getSourceEntity",
            "getControllingPassenger"
    };
    /**
     * Used as a fallback after the general owner accessor, and only for methods whose declared
     * return type is UUID.
     */
    private static final String[] OWNER_UUID_METHOD_NAMES = {
            "getOwnerUUID",
            "getOwnerUuid",
            "getShooterUUID",
            "getCasterUUID"
    };

    /**
     * A class with no match is stored as Optional.empty() because ConcurrentHashMap holds no null
     * values, so later calls skip the search again.
     */
    private static final Map<Class<?>, Optional<Method>> OWNER_METHOD_CACHE = new ConcurrentHashMap<>();
    private static final Map<Class<?>, Optional<Method>> OWNER_UUID_METHOD_CACHE = new ConcurrentHashMap<>();

    private PlayerDamageResolver() {
    }

    public static ServerPlayer resolve(DamageSource source) {
        if (source == null) {
            return null;
        }
        // Each entity starts at depth 0, and the second entity is tried only when the first yields
        // no player.
        ServerPlayer fromAttacker = resolveEntity(source.m_7639_(), 0);
        if (fromAttacker != null) {
            return fromAttacker;
        }
        return resolveEntity(source.m_7640_(), 0);
    }

    // Follows projectile and reflective owner links up to two levels deep; other living entities are not players' proxies.
    private static ServerPlayer resolveEntity(Entity entity, int depth) {
        // Depth 0 is the source entity, 1 its owner and 2 the owner's owner; a fourth link at
        // depth 3 returns null, which also ends owner cycles longer than one step.
        if (entity == null || depth > 2) {
            return null;
        }
        if (entity instanceof ServerPlayer player) {
            return player;
        }
        if (entity instanceof LivingEntity) {
            return null;
        }
        if (entity instanceof Projectile projectile) {
            Entity byOwner = projectile.m_19749_();
            // An owner that is the projectile itself is skipped so it cannot recurse on itself.
            if (byOwner != null && byOwner != entity) {
                ServerPlayer fromProjectileOwner = resolveEntity(byOwner, depth + 1);
                if (fromProjectileOwner != null) {
                    return fromProjectileOwner;
                }
            }
        }
        Object ownerValue = invokeCachedOwnerMethod(entity);
        // Accessors declared as returning Optional are unwrapped, so an empty Optional is treated
        // like null.
        if (ownerValue instanceof Optional<?> optional) {
            ownerValue = optional.orElse(null);
        }
        if (ownerValue instanceof ServerPlayer owner) {
            return owner;
        }
        if (ownerValue instanceof Entity owner && owner != entity) {
            ServerPlayer nested = resolveEntity(owner, depth + 1);
            if (nested != null) {
                return nested;
            }
        }
        // A UUID owner is looked up through the m_7654_ and m_6846_ chain, and this is skipped
        // when m_7654_ returns null.
        if (ownerValue instanceof UUID ownerUuid && entity.m_9236_().m_7654_() != null) {
            ServerPlayer byUuid = entity.m_9236_().m_7654_().m_6846_().m_11259_(ownerUuid);
            if (byUuid != null) {
                return byUuid;
            }
        }
        // Reached when the general accessor gave nothing that resolved to a player, even if it
        // returned an entity or a UUID.
        UUID ownerUuid = invokeCachedOwnerUuidMethod(entity);
        if (ownerUuid != null && entity.m_9236_() != null && entity.m_9236_().m_7654_() != null) {
            return entity.m_9236_().m_7654_().m_6846_().m_11259_(ownerUuid);
        }
        return null;
    }

    private static Object invokeCachedOwnerMethod(Entity entity) {
        Optional<Method> method = OWNER_METHOD_CACHE.computeIfAbsent(entity.getClass(), PlayerDamageResolver::findOwnerMethod);
        if (method.isEmpty()) {
            return null;
        }
        try {
            // Any invocation failure, including one thrown inside the accessor, counts as having
            // no owner.
            return method.get().invoke(entity);
        } catch (ReflectiveOperationException | RuntimeException ignored) {
            return null;
        }
    }

    private static UUID invokeCachedOwnerUuidMethod(Entity entity) {
        Optional<Method> method = OWNER_UUID_METHOD_CACHE.computeIfAbsent(entity.getClass(), PlayerDamageResolver::findOwnerUuidMethod);
        if (method.isEmpty()) {
            return null;
        }
        try {
            Object value = method.get().invoke(entity);
            // A null result or a value that is not a UUID gives null.
            return value instanceof UUID uuid ? uuid : null;
        } catch (ReflectiveOperationException | RuntimeException ignored) {
            return null;
        }
    }

    // Picks the first known owner accessor whose return type can identify an owner.
    private static Optional<Method> findOwnerMethod(Class<?> type) {
        for (String name : OWNER_METHOD_NAMES) {
            Method method = findNoArgMethod(type, name);
            if (method == null) {
                continue;
            }
            // An Object return type is accepted because the value's runtime type is checked later
            // in resolveEntity.
            Class<?> returnType = method.getReturnType();
            if (Entity.class.isAssignableFrom(returnType)
                    || Optional.class.isAssignableFrom(returnType)
                    || UUID.class.isAssignableFrom(returnType)
                    || returnType == Object.class) {
                try {
                    // Needed because getDeclaredMethod also finds non-public methods; if access is
                    // refused, the next name is tried.
                    method.setAccessible(true);
                    return Optional.of(method);
                } catch (RuntimeException ignored) {
                }
            }
        }
        return Optional.empty();
    }

    private static Optional<Method> findOwnerUuidMethod(Class<?> type) {
        for (String name : OWNER_UUID_METHOD_NAMES) {
            Method method = findNoArgMethod(type, name);
            if (method == null || !UUID.class.isAssignableFrom(method.getReturnType())) {
                continue;
            }
            try {
                method.setAccessible(true);
                return Optional.of(method);
            } catch (RuntimeException ignored) {
            }
        }
        return Optional.empty();
    }

    private static Method findNoArgMethod(Class<?> type, String name) {
        // Walks the superclass chain so inherited non-public methods are found; interfaces are not
        // searched.
        for (Class<?> current = type; current != null; current = current.getSuperclass()) {
            try {
                Method method = current.getDeclaredMethod(name);
                if (method.getParameterCount() == 0) {
                    return method;
                }
            } catch (NoSuchMethodException ignored) {
            }
        }
        return null;
    }

    /**
     * The message id is checked first, then the class name of the m_7640_ entity, then that of the
     * m_7639_ entity.
     */
    public static boolean isMagicLike(DamageSource source) {
        if (source == null) {
            return false;
        }
        String messageId = source.m_19385_();
        if (containsMagicMarker(messageId)) {
            return true;
        }
        Entity direct = source.m_7640_();
        if (direct != null && containsMagicMarker(direct.getClass().getName())) {
            return true;
        }
        Entity owner = source.m_7639_();
        // The same object is not checked twice when both entity getters return it.
        return owner != null && owner != direct && containsMagicMarker(owner.getClass().getName());
    }

    private static boolean containsMagicMarker(String value) {
        if (value == null) {
            return false;
        }
        // Locale.ROOT keeps case-folding independent of the default locale, so a class name
        // containing "Spell" becomes "spell" and matches.
        String normalized = value.toLowerCase(Locale.ROOT);
        return normalized.contains("magic")
                || normalized.contains("spell")
                || normalized.contains("sorcery")
                || normalized.contains("ironsspellbooks")
                || normalized.contains("irons_spellbooks")
                || normalized.contains("irons_spells");
    }
}
