/*
 * Creates a matter by sending a CreateMattersRequest through the form-configured Retrofit. It
 * delivers the MattersResponse or the error to OnCreateMatterListener. createMatter starts the
 * call at once, runs it on the IO scheduler and observes it on the Android main thread.
 */
package com.authentication.moudle;

import com.authentication.network.RetrofitInstance;
import com.authentication.network.reponse.MattersResponse;
import com.authentication.network.request.CreateMattersRequest;
import com.authentication.network.service.CreateMatterService;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Retrofit;

public class CreateMatterModule {
    public interface  OnCreateMatterListener{
        void OnCreateMatterSuccess(MattersResponse mattersResponse);
        void OnCreateMatterFailure(Throwable e);
    }
    public void createMatter(CreateMattersRequest createMattersRequest,OnCreateMatterListener listener){
        // Form instance, shared with AddPersonModule, although this call sends a request object
        // rather than multipart parts.
        Retrofit retrofit= RetrofitInstance.getFormInstance();
        CreateMatterService service=retrofit.create(CreateMatterService.class);
       // subscribeOn keeps the network work off the caller's thread. observeOn moves the callbacks
       // to the main thread, so the listener must not block.
       service.createMatter(createMattersRequest)
               .subscribeOn(Schedulers.io())
               .observeOn(AndroidSchedulers.mainThread())
               .subscribe(new Observer<MattersResponse>() {
                   @Override
                   public void onSubscribe(Disposable d) {

                   }

                   @Override
                   public void onNext(MattersResponse mattersResponse) {
                        listener.OnCreateMatterSuccess(mattersResponse);
                   }

                   @Override
                   public void onError(Throwable e) {
                        listener.OnCreateMatterFailure(e);
                   }

                   // Completion carries no data and is ignored; only onNext and onError reach the
                   // listener.
                   @Override
                   public void onComplete() {

                   }
               });
    }
}
