/*
 * Receives the marketing visit types for ReportFragment, keeps them in its visits field and passes
 * them to dbHelper.insertMarketingTypes.
 */
package app.marketing.screens;

import java.util.List;

import app.model.MarketingType;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VisitsCallback implements Callback<List<MarketingType>> {
    public final ReportFragment fragment;
    public VisitsCallback(ReportFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onResponse(Call<List<MarketingType>> call, Response<List<MarketingType>> response) {
        if(response.isSuccessful()){
            fragment.visits = response.body();

            fragment.dbHelper.insertMarketingTypes(fragment.visits);
        }
    }

    /**
     * A failure does nothing, so visits keeps its previous value, which is null until a success.
     */
    @Override
    public void onFailure(Call<List<MarketingType>> call, Throwable t) {

    }
}
