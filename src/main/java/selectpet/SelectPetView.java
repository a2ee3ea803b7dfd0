/*
 * View callbacks for pet selection: a pet list tagged with request type and last id, a
 * more-available flag, a failure signal and a pet's skills.
 */
package selectpet;

import com.android.theme.xiu.model.entity.PetInfo;
import com.android.theme.xiu.model.entity.PetSkillInfo;
import com.jess.arms.mvp.IView;

import java.util.List;

public interface SelectPetView extends IView{

    void showPetList(List<PetInfo> list,int requestType,int lastId);

    void hasMore(boolean more);

    void onFailure();

    void showPetSkills(List<PetSkillInfo> skillInfos);

}
