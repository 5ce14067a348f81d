/*
 * Builds a car search form from five spinners and opens the search-results page with the chosen
 * filters. Makes and their models come from site data loaded in onCreate; postView fills every
 * spinner, and onItemSelected turns each selection into a numeric filter field. Position 0 of each
 * spinner is a catch-all entry, and the make and model spinners map later positions back to ids
 * through the parallel lists makIds and madIds. doSearch copies only the fields that differ from
 * their no-filter value into a SearchData and opens FragmentHolderActivity_ on the POST_SEARCH
 * page.
 */
package com.eltaren.dealersApp.modules.car;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.eltaren.dealersApp.ApiConstants;
import com.eltaren.dealersApp.models.SearchData;
import com.eltaren.dealersApp.models.TMake;
import com.eltaren.dealersApp.models.TModel;
import com.eltaren.dealersApp.modules.app.FragmentHolderActivity_;
import com.eltaren.dealersApp.modules.app.MainApplication;
import com.eltaren.dealersApp.modules.app.Navigation;
import com.eltaren.dealersApp.modules.app.base.BaseFragment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedList;
import java.util.List;

import org.angmarch.views.NiceSpinner;

public class SearchFragment extends BaseFragment implements AdapterView.OnItemSelectedListener {


    private List<TMake> mMakes = new LinkedList<>();
    /**
     * Parallel to the model spinner minus its first entry: position p maps to madIds.get(p - 1);
     * makIds does the same for the make spinner.
     */
    private List<Long> madIds = new LinkedList<>();
    private List<Long> makIds = new LinkedList<>();
    /**
     * -1 means no status or type filter; for the make and model ids, 0 means none.
     */
    long mSelected_status = -1, mSelected_type = -1;
    long mSelected_makid, mSelected_madeid;
    String mSelected_year;

    NiceSpinner mMake;
    NiceSpinner mModel;
    NiceSpinner mStatus;
    NiceSpinner mYear;
    NiceSpinner mCarType;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initVars();
    }

    @Override
    protected void postView() {
        super.postView();
        bulidMakes();
        bulidModels(0);
        buildStatus();
        buildYear();
        buildType();
    }

    private void initVars() {
        try {
            // If this throws, the error is printed and mMakes keeps the empty list from its
            // initializer.
            mMakes = MainApplication.getInstance().mSiteDataController.getSiteDataList("siteData_getMakes", TMake.class);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void bulidMakes() {
        mMake.setOnItemSelectedListener(this);
        mModel.setOnItemSelectedListener(this);
        List<String> makes = new ArrayList<>();;
        makes.clear();
        makIds.clear();
        makes.add("جميع الماركات");
        // Only named makes flagged as searchable are listed, and each appends its id to makIds at
        // the same moment, keeping the two lists aligned.
        if (mMakes != null)
            for (TMake make : mMakes) {
                if (make.getName() != null) {
                    if (make.isCanSearch()) {
                        makes.add(make.getName() + "||" + make.getLogo());
                        makIds.add(make.getId());
                    }
                }
            }
        mMake.attachDataSource(makes);
        mMake.setSelectedIndex(0);
    }

    private void bulidModels(long mid) {
        List<String> models = new LinkedList<>();
        models.add("جميع الانواع");
        madIds.clear();
        // An id of 0, the catch-all make, leaves the model spinner disabled with only its first
        // entry.
        if (mid != 0 && mMakes != null) {
            List<TModel> model = null;
            for (TMake make : mMakes) {
                if (make.getId() == mid) {
                    model = make.getModels();
                    break;
                }
            }
            // If the id matches no make, or that make's model list is null, the method returns
            // before touching the spinner.
            if (model == null) return;
            for (TModel _model : model) {
                if (_model.isCanSearch()) {
                    madIds.add(_model.getId());
                    models.add(_model.getName());
                }
            }
            mModel.setEnabled(true);
        } else {
            mModel.setEnabled(false);
        }
        mModel.setSelectedIndex(0);
        mModel.attachDataSource(models);
        mModel.setSelectedIndex(0);
    }

    private void buildStatus() {
        mStatus.setOnItemSelectedListener(this);
        List<String> status = new LinkedList<>();
        status.add("جديد و مستعمل");
        status.add("جديدة");
        status.add("مستعملة");
        mStatus.attachDataSource(status);
    }

    private void buildYear() {
        mYear.setOnItemSelectedListener(this);
        Calendar calendar = Calendar.getInstance();
        int currentYear = calendar.get(Calendar.YEAR) + 1;
        List<String> years = new LinkedList<>();
        years.add("إختر السنة");
        // Lists next year first, down to 1990 inclusive: with calendar year Y the list holds the
        // prompt, then Y+1, Y, … 1990, which is Y - 1988 year entries.
        for (int i = currentYear; i >= 1990; i--) {
            years.add(Integer.toString(i));
        }
        mYear.attachDataSource(years);
    }

    private void buildType() {
        mCarType.setOnItemSelectedListener(this);
        List<String> names = new LinkedList<>();
        names.add("متوفرة، مباعة، محذوفة");
        names.add("متوفرة");
        names.add("مباعة");
        names.add("محذوفة");
        mCarType.attachDataSource(names);
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The spinners are told apart by comparing the AdapterView that fired with each spinner's
        // inner list.
        if (mMake.getList() == parent) {
            //found make id
            mSelected_makid = 0;
            // Example: choosing position 3 selects makIds.get(2), the third searchable make;
            // position 0 keeps 0, which disables the model spinner.
            if (position > 0) {
                mSelected_makid = makIds.get(position - 1);
            }
            bulidModels(mSelected_makid);
            // A new make invalidates any earlier model choice.
            mSelected_madeid = 0;
        } else if (mModel.getList() == parent) {
            //found Model id
            mSelected_madeid = 0;
            if (position > 0 && mSelected_makid != 0)
                for (TMake make : mMakes) {
                    if (make.getId() == mSelected_makid) {
                        mSelected_madeid = madIds.get(position - 1);
                    }
                }
        } else if (mStatus.getList() == parent) {
            // Position 0 clears the filter, position 1 gives 1 and position 2 gives 0; these are
            // the values later sent as is_new.
            switch (position) {
                case 0:
                    mSelected_status = -1;
                    break;
                case 1:
                    mSelected_status = 1;
                    break;
                case 2:
                    mSelected_status = 0;
                    break;
            }
        } else if (mYear.getList() == parent) {
            //Selection of year
        } else if (mCarType.getList() == parent) {
            // Spinner order and sent values differ: positions 1, 2 and 3 give 1, 2 and 0, while
            // position 0 clears the filter.
            switch (position) {
                case 0:
                    mSelected_type = -1;
                    break;
                case 1:
                    mSelected_type = 1;
                    break;
                case 2:
                    mSelected_type = 2;
                    break;
                case 3:
                    mSelected_type = 0;
                    break;
            }
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    protected void doSearch() {
        ApiConstants.Builder builder = new ApiConstants.Builder();
        SearchData searchData = new SearchData();
        // Ids and codes are sent as decimal strings, so make id 12 becomes "12"; each filter is
        // written to both the SearchData and the builder.
        if (mSelected_makid != 0) {
            searchData.makeId(mSelected_makid + "");
            builder.makeId(mSelected_makid + "");
        }
        if (mSelected_madeid != 0) {
            searchData.model_id(mSelected_madeid + "");
            builder.model_id(mSelected_madeid + "");
        }
        if (mSelected_status != -1) {
            searchData.is_new(mSelected_status + "");
            builder.is_new(mSelected_status + "");
        }
        if (mSelected_type != -1) {
            searchData.car_status(mSelected_type + "");
            builder.car_status(mSelected_type + "");
        }
        // The year is read from the spinner at search time, not on selection; index 0 is the
        // prompt and adds no filter.
        if (mYear.getSelectedIndex() > 0) {
            searchData.year(mYear.getText() + "");
            builder.year(mYear.getText() + "");
        }
        FragmentHolderActivity_.intent(this).mType(Navigation.Page.POST_SEARCH).paramSearch(searchData).start();
    }

}
