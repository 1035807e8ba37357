/*
 * Sends a multipart form request that registers a person, with three file parts and a set of
 * identity fields, and reports the outcome through a callback. addPerson builds the service from
 * the form-configured Retrofit and runs the call on the RxJava IO scheduler. It then hands the
 * response or the error to AddPersonListener on the Android main thread. No state is kept between
 * calls, so each call stands alone.
 */
package com.authentication.moudle;

import com.authentication.network.RetrofitInstance;
import com.authentication.network.reponse.AddRoleResponse;
import com.authentication.network.service.AddRoleService;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MultipartBody;

import retrofit2.Retrofit;

public class AddPersonModule {
    /**
     * Callback pair called on the main thread. Once onError fires the Rx stream ends, so a failure
     * is never followed by a success call.
     */
    public interface AddPersonListener{
        void OnAddPersonSuccess( AddRoleResponse addRoleResponse);
        void OnAddPersonFailure(Throwable e);
    }
    
    /**
     * Every argument passes straight to AddRoleService.addRole in the same order. This method
     * neither checks nor converts any of them.
     */
    public void  addPerson(MultipartBody.Part uploadFile1,MultipartBody.Part uploadFile2,MultipartBody.Part uploadBiometric,long uid,long forensicId,String role,String certNo,String mobile, String name,String gender,String birthday,String certAddress,int certType,String nationality,String validity,String issuingAuthority,String identitySource,
                           AddPersonListener listener){
        // Uses the form instance, as CreateMatterModule does; most other modules in this package
        // use the JSON instance.
        Retrofit retrofit= RetrofitInstance.getFormInstance();
        AddRoleService service=retrofit.create(AddRoleService.class);
        service.addRole(uploadFile1,uploadFile2,uploadBiometric,uid,forensicId,role,certNo,mobile,name,gender,birthday,certAddress,certType,nationality,validity,issuingAuthority,identitySource)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AddRoleResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    // Each emitted response is forwarded unchanged, on the main thread because of
                    // the observeOn above.
                    @Override
                    public void onNext(AddRoleResponse addRoleResponse) {
                        listener.OnAddPersonSuccess(addRoleResponse);
                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.OnAddPersonFailure(e);
                    }

                    // Completion is not forwarded. If the stream completes without emitting, the
                    // listener hears nothing.
                    @Override
                    public void onComplete() {

                    }
                });
    }
}
