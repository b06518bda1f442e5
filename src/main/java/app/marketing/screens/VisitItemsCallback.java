/*
 * Receives the company's products for ReportFragment, keeps them in its visitItems field and
 * passes them to the database helper.
 */
package app.marketing.screens;

import java.util.List;

import app.model.Product;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VisitItemsCallback implements Callback<List<Product>> {
    public final ReportFragment fragment;
    public VisitItemsCallback(ReportFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onResponse(Call<List<Product>> call, Response<List<Product>> response) {

        if (response.isSuccessful()) {
            fragment.visitItems = response.body();

            for (int i = 0; i < fragment.visitItems.size(); i++) {
                fragment.dbHelper.insertProductNames(fragment.visitItems);
            }
        }

    }

    /**
     * A failed request is ignored, so visitItems keeps its previous value and this call does not
     * change the stored products.
     */
    @Override
    public void onFailure(Call<List<Product>> call, Throwable t) {

    }
}
