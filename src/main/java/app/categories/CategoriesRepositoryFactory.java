package app.categories;

import app.api.CategoryApi;
import app.cydador.sync2.CurrencyDiffer;
import app.cydador.sync2.SessionHolder;
import app.cydador.sync2.WalletSyncAdapter;
import app.local.dao.PaymentDao;
import app.local.dao.PersonaDao;
import app.local.dao.WalletDao;

/**
 * One provider and a case id: 0 the categories repository, 1 the currency differ, 2 the session
 * holder, 3 the wallet sync adapter. Every get() builds a new object.
 */
public final class CategoriesRepositoryFactory implements ly.a_2 {
    public final int classId;
    public final ly.a_2 dependency;

    public CategoriesRepositoryFactory(ly.a_2 provider, int i) {
        this.dependency = provider;
        this.classId = i;
    }

    @Override
    public final Object get() {
        switch (this.classId) {
            case 0:
                return new CategoriesRepository((CategoryApi) dependency.get());
            case 1:
                return new CurrencyDiffer((PaymentDao) dependency.get());
            case 2:
                return new SessionHolder((PersonaDao) dependency.get());
            default:
                return new WalletSyncAdapter((WalletDao) dependency.get());
        }
    }
}
