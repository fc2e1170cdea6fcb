/*
 * Hosts one of two guarantee-letter fragments under a toolbar with an up button. The injected
 * created flag picks which one comes first: the parameter form for a new request, or the document
 * attachment for an existing visit. When the form's request has been created,
 * setFragmentOfAddingFiles swaps in the attachment fragment on the same screen.
 */
package ru.alsano.app.activity.med;

import android.os.Bundle;
import android.view.MenuItem;

import in.workarounds.bundler.Bundler;

import ru.alsano.app.R;
import ru.alsano.app.activity.base.BaseActivity;
import ru.alsano.app.databinding.ActivityBaseBinding;

/**
 * The request of a guarantee letter for a service. A new request starts with its parameters and
 * goes on to attaching documents once created; a created one (created = true) opens on the
 * documents of visit idVisit.
 */
public class GuaranteeLetterServiceParamActivity extends BaseActivity {

    ActivityBaseBinding binding;
    /**
     * Filled by Bundler.inject. When an extra is missing, the field keeps its Java default of
     * false or 0, so a screen opened without extras shows the parameter form.
     */
    boolean created;
    long idVisit;
    long idDocPhoto;
    int numPhoto;

    @Override
    public Tag[] getTags() {
        return new Tag[]{Tag.GuaranteeLetter};
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBaseBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Must run before created decides which fragment is shown.
        Bundler.inject(this);

        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        setTitle("Гарантийное письмо");

        // Runs only on first creation, so a restored fragment is neither replaced nor duplicated
        // after recreation.
        if (savedInstanceState == null) {
            if (created) {
                setFragment(Bundler.guaranteeLetterAddFilesFragment(idVisit, idDocPhoto, numPhoto).create(), R.id.content);
            } else {
                setFragment(Bundler.guaranteeLetterServiceParamsFragment().create(), R.id.content);
            }
        }
    }

    /**
     * Replaces the parameters with the documents of the request the server has just created. The
     * document set comes first: GuaranteeLetterServiceParamsFragment passes the created request's
     * idDocPhoto, visitId and numPhoto in this order.
     */
    public void setFragmentOfAddingFiles(long idDocPhoto, long idVisit, int numPhoto) {
        // The fragment factory takes the visit first, so the two ids are passed here in that
        // order, the reverse of this method's parameters.
        setFragment(Bundler.guaranteeLetterAddFilesFragment(idVisit, idDocPhoto, numPhoto).create(), R.id.content);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }
}
