/*
 * Model contract for selecting pets. One Observable queries the pet list from a request object,
 * and the other fetches a pet's skills from a BaseReq named petId.
 */
package selectpet;

import com.android.theme.xiu.model.req.BaseReq;
import com.android.theme.xiu.model.req.QueryPetReq;
import com.android.theme.xiu.model.resp.PetListResp;
import com.android.theme.xiu.model.resp.PetSkillsResp;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

public interface SelectPetApi extends IModel {

    Observable<PetListResp> queryPetList(QueryPetReq req);

    Observable<PetSkillsResp> getPetSkills(BaseReq petId);


}
