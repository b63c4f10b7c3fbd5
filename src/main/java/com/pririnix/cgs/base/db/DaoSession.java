/*
 * Holds one DAO for each entity within a single session. The constructor copies each config from
 * the master's map, gives each copy an identity scope of the requested type, and builds the DAOs
 * over those copies. clear empties both identity caches without touching the database.
 */
package com.pririnix.cgs.base.db;

import com.pririnix.cgs.base.db.cache.ModelCache;
import com.pririnix.cgs.base.db.dao.ModelCacheDao;
import com.pririnix.cgs.base.db.dao.SearchHistoryDao;
import com.pririnix.cgs.entity.SearchHistory;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {
   private final DaoConfig modelCacheDaoConfig;
   private final DaoConfig searchHistoryDaoConfig;
   private final ModelCacheDao modelCacheDao;
   private final SearchHistoryDao searchHistoryDao;

   public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
      super(db);
      // Cloning gives this session its own identity scope; the map must hold both DAO classes, as
      // DaoMaster's constructor registers them.
      this.searchHistoryDaoConfig = daoConfigMap.get(SearchHistoryDao.class).clone();
      this.searchHistoryDaoConfig.initIdentityScope(type);
      this.modelCacheDaoConfig = daoConfigMap.get(ModelCacheDao.class).clone();
      this.modelCacheDaoConfig.initIdentityScope(type);
      this.searchHistoryDao = new SearchHistoryDao(this.searchHistoryDaoConfig, this);
      this.modelCacheDao = new ModelCacheDao(this.modelCacheDaoConfig, this);
      // Mapping each entity class to its DAO lets the session's generic methods find the right DAO
      // from an entity's class.
      this.registerDao(SearchHistory.class, this.searchHistoryDao);
      this.registerDao(ModelCache.class, this.modelCacheDao);
   }

   /**
    * Only the in-memory caches are emptied; rows in the database stay.
    */
   public void clear() {
      this.searchHistoryDaoConfig.clearIdentityScope();
      this.modelCacheDaoConfig.clearIdentityScope();
   }

   public ModelCacheDao getModelCacheDao() {
      return this.modelCacheDao;
   }

   public SearchHistoryDao getSearchHistoryDao() {
      return this.searchHistoryDao;
   }
}
