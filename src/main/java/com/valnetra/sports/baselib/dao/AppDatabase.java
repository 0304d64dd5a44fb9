/*
 * Defines the app's single Room database: nine entity tables at version 1, column types converted
 * through RoomTypeConverters, and six abstract DAO getters that Room implements. Callers get the
 * shared instance from getInstance and reach the tables only through those getters.
 */
package com.valnetra.sports.baselib.dao;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import com.valnetra.sports.baselib.data.UserInfo;
import com.valnetra.sports.baselib.data.live.ChatMsgBody;
import com.valnetra.sports.baselib.entity.BehaviorEntity;
import com.valnetra.sports.baselib.entity.ChatBlackBean;
import com.valnetra.sports.baselib.entity.ChatBlackBeanDao;
import com.valnetra.sports.baselib.entity.FollowedEntity;
import com.valnetra.sports.baselib.entity.FollowedEntityDao;
import com.valnetra.sports.baselib.entity.MatchExtendsEntity;
import com.valnetra.sports.baselib.entity.MatchExtendsEntityDao;
import com.valnetra.sports.baselib.entity.MatchListItemEntity;
import com.valnetra.sports.baselib.entity.MatchListItemEntityDao;
import com.valnetra.sports.baselib.entity.MatchPeriodAndStatsEntity;
import com.valnetra.sports.baselib.entity.MatchPeriodAndStatsEntityDao;
import com.valnetra.sports.baselib.entity.MatchStaticInfoEntity;
import com.valnetra.sports.baselib.entity.MatchStaticInfoEntityDao;

import converter.RoomTypeConverters;

/**
 * Adding, removing or changing an entity requires raising the version. The builder registers no
 * migrations, so Room will refuse to open an existing database file whose schema no longer
 * matches.
 */
@Database(
        entities = {
                ChatMsgBody.class,
                ChatBlackBean.class,
                BehaviorEntity.class,
                FollowedEntity.class,
                MatchStaticInfoEntity.class,
                MatchListItemEntity.class,
                MatchPeriodAndStatsEntity.class,
                MatchExtendsEntity.class,
                UserInfo.class
        },
        version = 1,
        exportSchema = false
)
@TypeConverters({RoomTypeConverters.class})
public abstract class AppDatabase extends RoomDatabase {
    private static volatile AppDatabase instance;

    // The whole method is synchronized, so concurrent first calls build exactly one database.
    // Every later call returns the cached instance and ignores the context passed in. The
    // application context is used so the database never keeps the calling Activity alive.
    public static synchronized AppDatabase getInstance(Context context) {
        if (instance == null) {
            // allowMainThreadQueries lets DAO calls run on the UI thread without Room's
            // main-thread check throwing.
            instance = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, "ballworld.db")
                    .allowMainThreadQueries()
                    .build();
        }
        return instance;
    }

    public abstract ChatBlackBeanDao chatBlackBeanDao();
    public abstract FollowedEntityDao followedEntityDao();
    public abstract MatchStaticInfoEntityDao matchStaticInfoEntityDao();
    public abstract MatchListItemEntityDao matchListItemEntityDao();
    public abstract MatchPeriodAndStatsEntityDao matchPeriodAndStatsEntityDao();
    public abstract MatchExtendsEntityDao matchExtendsEntityDao();
}
