/*
 * Holds one non-empty API key as Play services API options. Copies go through clone, which builds
 * a new object from the key. Equality and hashing use the key together with the flag field
 * inherited from ApiOptionsBase.
 */
package app.auth.call;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.Preconditions;

public final class ApiKeyOptions extends ApiOptionsBase implements Api.ApiOptions.HasOptions {
    public final String apiKey;

    public ApiKeyOptions(String str, DocumentsViewModel viewModel) {
        // A null or empty key is rejected here, so apiKey is never empty once the object exists.
        this.apiKey = Preconditions.checkNotEmpty(str, "A valid API key must be provided");
    }

    @Override // authapi.ApiOptionsBase
    public final ApiOptionsBase copy() {
        return (ApiOptionsBase) clone();
    }

    @Override
    public final Object clone() {
        String str = this.apiKey;
        Preconditions.checkNotEmpty(str);
        return new ApiKeyOptions(str, null);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ApiKeyOptions)) {
            return false;
        }
        ApiKeyOptions apiKeyOptions = (ApiKeyOptions) obj;
        return Objects.equal(this.apiKey, apiKeyOptions.apiKey) && this.flag == apiKeyOptions.flag;
    }

    @Override
    public final int hashCode() {
        // Adds 1 ^ flag to the key's hash: with flag true the term is 0, with flag false it is 1.
        // Equal objects share key and flag, so they hash alike.
        return Objects.hashCode(this.apiKey) + (1 ^ (this.flag ? 1 : 0));
    }
}
