/*
 * Assembles a repository lazily. The eight providers are only stored at construction, and each is
 * asked for its value on every get(), so nothing is cached between calls.
 */
package app.payments;

import android.content.ContentResolver;

import app.api.PaymentAccountApi;
import app.api.PaymentCardApi;
import app.attachment.AttachmentCache;
import app.attachment.AttachmentResizer;
import app.attachment.UriNameResolver;
import app.cydador.sync2.CurrencyDiffer;
import app.local.dao.PaymentAccountDao;

/**
 * Builds a new PaymentAccountRepository on every get() from eight providers, in the repository's
 * constructor order.
 */
public final class PaymentAccountRepositoryFactory implements ly.a_2<PaymentAccountRepository> {
    /**
     * These are raw provider types, so each value's type is fixed only by the casts in get(). A
     * provider of the wrong type fails there with ClassCastException, not at construction.
     */
    public final ly.a_2 uriNameResolver, contentResolver, accountApi, cardApi, currencyDiffer, attachmentResizer, accountDao, attachmentCache;

    public PaymentAccountRepositoryFactory(ly.a_2 uriNameResolver, ly.a_2 contentResolver, ly.a_2 accountApi, ly.a_2 cardApi, ly.a_2 currencyDiffer, ly.a_2 attachmentResizer, ly.a_2 accountDao, ly.a_2 attachmentCache) {
        this.uriNameResolver = uriNameResolver;
        this.contentResolver = contentResolver;
        this.accountApi = accountApi;
        this.cardApi = cardApi;
        this.currencyDiffer = currencyDiffer;
        this.attachmentResizer = attachmentResizer;
        this.accountDao = accountDao;
        this.attachmentCache = attachmentCache;
    }

    @Override
    public final PaymentAccountRepository get() {
        // The arguments must follow the repository constructor's parameter order, and the fields
        // are declared in that same order to match.
        return new PaymentAccountRepository((UriNameResolver) uriNameResolver.get(), (ContentResolver) contentResolver.get(), (PaymentAccountApi) accountApi.get(), (PaymentCardApi) cardApi.get(),
                (CurrencyDiffer) currencyDiffer.get(), (AttachmentResizer) attachmentResizer.get(), (PaymentAccountDao) accountDao.get(), (AttachmentCache) attachmentCache.get());
    }
}
